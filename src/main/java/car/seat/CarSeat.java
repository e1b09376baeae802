/*
 * Mutable description of one seat cell: its grid row and column, its width and height, and an
 * occupancy status. Every field is public, so callers may read or write it directly or through the
 * matching getter and setter.
 */
package car.seat;

import com.dravevio.jfcarport.model.info.CarDetailsModel;

import java.util.List;

public class CarSeat {
    public int row;
    public int column;
    public int width;
    public int height;
    /**
     * A new seat starts as no, and it changes only through setStatus or a direct write to this
     * field.
     */
    public OccupyStatus status = OccupyStatus.no;

    /**
     * Copies the four measures into the fields. The status keeps its default of no.
     */
    public CarSeat(int row, int column, int width, int height, List<CarDetailsModel.CarOccupyEntity> list) {
        this.row = row;
        this.column = column;
        this.width = width;
        this.height = height;
    }

    public int getRow() {
        return row;
    }


    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getHeight() {
        return height;
    }

    public OccupyStatus getStatus() {
        return status;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setStatus(OccupyStatus status) {
        this.status = status;
    }

    public void setSelected(boolean selected) {
    }

    public void setPadding(int i) {
    }

    public enum OccupyStatus {
        userable, past, no, half, left, right, center, leftRight
    }

}
