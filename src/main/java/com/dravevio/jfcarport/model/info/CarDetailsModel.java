/*
 * Holds the full detail record of one car as plain fields, mostly strings, plus a list of nested
 * occupancy records; no parsing, checking or calculation happens here. The fields are public and
 * also reached through getters and setters that read or assign them directly, so both routes
 * change the same state. Both the class and its nested type implement Serializable, so a whole
 * record, occupancy list included, can go through Java object serialization; with no
 * serialVersionUID declared, the runtime derives one from the class shape, and adding, removing or
 * retyping a field makes older serialized copies fail to load.
 */
package com.dravevio.jfcarport.model.info;

import java.io.Serializable;
import java.util.List;

/**
 * 车详情信息
 */
public class CarDetailsModel implements Serializable {

    public String output;
    public String id;
    public String brand;
    public String model;
    public String carType;
    public String city;
    /**
     * Rent, price, deposit and fee values are held as text, so arithmetic needs parsing at the
     * call site, where null or empty strings must be handled.
     */
    public String rent;
    public String marketPrice;
    public String deposit;
    public String earnestMoney;
    public String dailyAverageRow;
    public String carThumbPic;
    /**
     * Boxed Long, so an absent count stays null rather than 0; unboxing it to long without a null
     * check throws NullPointerException.
     */
    public Long visitNum;
    /**
     * Primitive int fields such as this start at 0, so an unset value reads the same as a real 0.
     */
    public int sortIndex;
    public int carStatus;
    public String gearbox;
    public String engineNum;
    public String frameNum;
    public String insurance;
    public String thirdPartyInsurance;
    public String plateNumber;
    public String costPrice;
    public String carLicense;
    public String engineType;
    public String oilNumber;
    public String oilVolume;
    public int seatNum;
    public String ownerTel;
    public String ownerName;
    public String carOperMan;
    public String carContactsTel;
    public String carContactsName;
    public String carDesc;
    public String serviceMoney;
    public String peccancyDeposit;
    public String safeMoney;
    /**
     * Starts as null; its element type must remain Serializable, or serializing a model whose list
     * has entries fails with NotSerializableException.
     */
    public List<CarOccupyEntity> carOccupyList;
    public String createTime;
    public String updateTime;
    public String videoCover;
    public String videoId;
    public String color;
    public String carPhoto;
    public String stock;
    public String costPriceStr;
    public int owerDepositRatio;
    public int isHostCar;
    public String conditionDesc;
    public int isRoadster;
    public String modelParam;
    public String years;
    public int enterModel;
    public String idcard;
    public String idcardNum;

    public int isCollection;// 车收藏状态
    public int channelFrom;
    public String nickname;// 分享人昵称
    public int cityId;// 城市code
    public String indexImg;// 车图
    public String detailsImgs;// 详情图url
    public String detailsImgsSize;
    /**
     * A String, not a boolean; this class never interprets it.
     */
    public String isMe;
    public String shareTitle;
    public String shareSubTitle;
    public String failedReason;
    public String addServiceMoney;// 附加服务费

    /**
     * Returns the single stored string; this class does no splitting of it and keeps
     * detailsImgsSize as a separate string with no link enforced between the two.
     */
    public String getDetailsImgs() {
        return detailsImgs;
    }

    /**
     * Setters here store the argument as given, with no validation, so null and empty strings are
     * accepted.
     */
    public void setDetailsImgs(String detailsImgs) {
        this.detailsImgs = detailsImgs;
    }

    public String getIndexImg() {
        return indexImg;
    }

    public void setIndexImg(String indexImg) {
        this.indexImg = indexImg;
    }

    /**
     * Takes a primitive, so a missing city id cannot be passed as null here.
     */
    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getChannelFrom() {
        return channelFrom;
    }

    public void setChannelFrom(int channelFrom) {
        this.channelFrom = channelFrom;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getCityId() {
        return cityId;
    }

    /**
     * Returns the int collection state as stored; no values are checked or mapped here.
     */
    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public String getAddServiceMoney() {
        return addServiceMoney;
    }

    public void setAddServiceMoney(String addServiceMoney) {
        this.addServiceMoney = addServiceMoney;
    }

    public String getFailedReason() {
        return failedReason;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }

    public String getIsMe() {
        return isMe;
    }

    public void setIsMe(String isMe) {
        this.isMe = isMe;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareSubTitle() {
        return shareSubTitle;
    }

    public void setShareSubTitle(String shareSubTitle) {
        this.shareSubTitle = shareSubTitle;
    }

    public void setDetailsImgsSize(String detailsImgsSize) {
        this.detailsImgsSize = detailsImgsSize;
    }

    public String getDetailsImgsSize() {
        return detailsImgsSize;
    }

    /**
     * Occupancy record for one car over a start and end time; it must implement Serializable
     * because its instances sit inside the outer model's serializable list.
     */
    public static class CarOccupyEntity implements Serializable {
        /**
         * Ids are boxed, so each may be null when absent, and the getters return that null as is.
         */
        public Long carId;
        /**
         * Times stay as strings; no parsing, ordering or overlap check is done on them here.
         */
        public String endTime;
        public Integer id;
        public String orderId;
        public String startTime;

        /**
         * May return null; assign it to a long only after checking.
         */
        public Long getCarId() {
            return carId;
        }

        public void setCarId(Long carId) {
            this.carId = carId;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Returns the boxed Integer, null when unset.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getOrderId() {
            return orderId;
        }

        /**
         * orderId is a string while carId and id are boxed numbers, so they cannot be compared
         * with each other without conversion.
         */
        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

    }

    /**
     * Returns idcard unchanged; idcardNum is a separate field that is not kept in step with it.
     */
    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdcardNum() {
        return idcardNum;
    }

    public void setIdcardNum(String idcardNum) {
        this.idcardNum = idcardNum;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    /**
     * Returns the int stored by setEnterModel or through the public field, 0 if neither was set.
     */
    public int getEnterModel() {
        return enterModel;
    }

    public void setEnterModel(int enterModel) {
        this.enterModel = enterModel;
    }

    public String getModelParam() {
        return modelParam;
    }

    public void setModelParam(String modelParam) {
        this.modelParam = modelParam;
    }

    public int getIsRoadster() {
        return isRoadster;
    }

    public void setIsRoadster(int isRoadster) {
        this.isRoadster = isRoadster;
    }

    /**
     * Returns owerDepositRatio as stored, 0 on a fresh instance; the setter enforces no range.
     */
    public int getOwerDepositRatio() {
        return owerDepositRatio;
    }

    public void setOwerDepositRatio(int owerDepositRatio) {
        this.owerDepositRatio = owerDepositRatio;
    }

    public int getIsHostCar() {
        return isHostCar;
    }

    public void setIsHostCar(int isHostCar) {
        this.isHostCar = isHostCar;
    }

    public String getConditionDesc() {
        return conditionDesc;
    }

    public void setConditionDesc(String conditionDesc) {
        this.conditionDesc = conditionDesc;
    }

    /**
     * costPriceStr is a separate text field from costPrice; setting one does not update the other.
     */
    public String getCostPriceStr() {
        return costPriceStr;
    }

    public void setCostPriceStr(String costPriceStr) {
        this.costPriceStr = costPriceStr;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    /**
     * carPhoto, carThumbPic, indexImg and detailsImgs are four independent strings; changing one
     * leaves the others as they were.
     */
    public String getCarPhoto() {
        return carPhoto;
    }

    public void setCarPhoto(String carPhoto) {
        this.carPhoto = carPhoto;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    /**
     * videoId and videoCover are set independently, so one may be present without the other.
     */
    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    /**
     * The id is a string here, while CarOccupyEntity.carId is a Long, so matching occupancy
     * records to this car needs a conversion.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns the raw rent text; no formatting or currency handling is applied.
     */
    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(String earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public String getDailyAverageRow() {
        return dailyAverageRow;
    }

    public void setDailyAverageRow(String dailyAverageRow) {
        this.dailyAverageRow = dailyAverageRow;
    }

    public String getCarThumbPic() {
        return carThumbPic;
    }

    public void setCarThumbPic(String carThumbPic) {
        this.carThumbPic = carThumbPic;
    }

    /**
     * Returns the boxed value unchanged, which is null if none was set.
     */
    public Long getVisitNum() {
        return visitNum;
    }

    /**
     * Accepts null, which puts the count back to absent rather than 0.
     */
    public void setVisitNum(Long visitNum) {
        this.visitNum = visitNum;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * Returns the int status as stored; this class defines no meaning for its values.
     */
    public int getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(int carStatus) {
        this.carStatus = carStatus;
    }

    public String getGearbox() {
        return gearbox;
    }

    public void setGearbox(String gearbox) {
        this.gearbox = gearbox;
    }

    public String getEngineNum() {
        return engineNum;
    }

    public void setEngineNum(String engineNum) {
        this.engineNum = engineNum;
    }

    public String getFrameNum() {
        return frameNum;
    }

    public void setFrameNum(String frameNum) {
        this.frameNum = frameNum;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getThirdPartyInsurance() {
        return thirdPartyInsurance;
    }

    public void setThirdPartyInsurance(String thirdPartyInsurance) {
        this.thirdPartyInsurance = thirdPartyInsurance;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getCarLicense() {
        return carLicense;
    }

    public void setCarLicense(String carLicense) {
        this.carLicense = carLicense;
    }

    public String getEngineType() {
        return engineType;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    public String getOilNumber() {
        return oilNumber;
    }

    public void setOilNumber(String oilNumber) {
        this.oilNumber = oilNumber;
    }

    public String getOilVolume() {
        return oilVolume;
    }

    public void setOilVolume(String oilVolume) {
        this.oilVolume = oilVolume;
    }

    /**
     * seatNum is an int, unlike most numeric-looking fields here, which are strings.
     */
    public int getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public String getOwnerTel() {
        return ownerTel;
    }

    public void setOwnerTel(String ownerTel) {
        this.ownerTel = ownerTel;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getCarOperMan() {
        return carOperMan;
    }

    public void setCarOperMan(String carOperMan) {
        this.carOperMan = carOperMan;
    }

    public String getCarContactsTel() {
        return carContactsTel;
    }

    public void setCarContactsTel(String carContactsTel) {
        this.carContactsTel = carContactsTel;
    }

    public String getCarContactsName() {
        return carContactsName;
    }

    public void setCarContactsName(String carContactsName) {
        this.carContactsName = carContactsName;
    }

    public String getCarDesc() {
        return carDesc;
    }

    public void setCarDesc(String carDesc) {
        this.carDesc = carDesc;
    }

    /**
     * serviceMoney and addServiceMoney are separate fields; neither getter adds or combines them.
     */
    public String getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(String serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public String getPeccancyDeposit() {
        return peccancyDeposit;
    }

    public void setPeccancyDeposit(String peccancyDeposit) {
        this.peccancyDeposit = peccancyDeposit;
    }

    public String getSafeMoney() {
        return safeMoney;
    }

    public void setSafeMoney(String safeMoney) {
        this.safeMoney = safeMoney;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * model.
     */
    public List<CarOccupyEntity> getCarOccupyList() {
        return carOccupyList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list affect this model; null is
     * stored as is.
     */
    public void setCarOccupyList(List<CarOccupyEntity> carOccupyList) {
        this.carOccupyList = carOccupyList;
    }

    /**
     * createTime and updateTime are plain text here; no date parsing or comparison happens in this
     * class.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Replaces the stored update time with no check against createTime, so the two may be out of
     * order.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
