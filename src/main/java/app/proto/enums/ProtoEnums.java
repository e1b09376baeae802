/*
 * Defines seven protobuf enum types that share one file descriptor, which is built when the class
 * loads from a serialized descriptor with no dependencies. Each nested enum converts between its
 * constants and their wire numbers through forNumber, and it gives that lookup to the protobuf
 * runtime through a static EnumLiteMap. Each constant is linked to its descriptor entry by
 * position. Each enum's getDescriptor takes its type from the file descriptor by a fixed index
 * from 0 to 6. So the order of enum types in the descriptor data, and the declaration order of
 * constants within each enum, must stay in step with those indexes.
 */
package app.proto.enums;

import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.Internal;
import com.google.protobuf.Descriptors;

/**
 * Has no instance state. It owns the shared file descriptor and nests the enum types, and every
 * enum's descriptor lookup goes through its static getter.
 */
public final class ProtoEnums {
    /**
     * Assigned in the static initializer below and returned by both static getters. Every nested
     * enum reaches it through getFileDescriptor, and calling that getter loads this class first,
     * so the field is set before any enum reads it.
     */
    public static Descriptors.FileDescriptor
      descriptor;
    static {
        // The serialized descriptor is split across concatenated string literals. The pieces must
        // stay complete and in order, or the builder below fails to parse the data when the class
        // loads.
        java.lang.String[] descriptorData = {
                "\n!app/proto/enums/proto_enums.proto\022\033app" +
                ".proto.enums.proto_enums*7\n\tMediaType\022\t\n" +
                "\005PHOTO\020\000\022\n\n\006LONGER\020\001\022\t\n\005VIDEO\020\002\022\010\n\004BLOG\020" +
                "\003*L\n\nPageSource\022\010\n\004MAIN\020\000\022\010\n\004HEAD\020\001\022\013\n\007A" +
                "RTICLE\020\002\022\n\n\006FVIDEO\020\003\022\010\n\004HOME\020\004\022\007\n\003MSG\020\005*" +
                "]\n\010PushType\022\013\n\007PUSHMSG\020\000\022\r\n\tNOTIFYMSG\020\001\022" +
                "\n\n\006BELIKE\020\002\022\r\n\tNEWFOLLOW\020\003\022\014\n\010COMENTAT\020\004" +
                "\022\014\n\010ARTCHECK\020\005*/\n\nChoiceCode\022\005\n\001Y\020\000\022\005\n\001N" +
                "\020\001\022\005\n\001R\020\002\022\005\n\001A\020\003\022\005\n\001D\020\004*E\n\rReferenceType" +
                "\022\r\n\tR_ARTICLE\020\000\022\r\n\tR_COMMENT\020\001\022\n\n\006R_USER" +
                "\020\002\022\n\n\006R_VOTE\020\003*/\n\010VoteType\022\r\n\tTEXT_VOTE\020" +
                "\000\022\014\n\010PIC_VOTE\020\001\022\006\n\002PK\020\002*\202\001\n\tPlatform2\022\010\n" +
                "\004MINI\020\000\022\007\n\003WEB\020\001\022\013\n\007ANDROID\020\002\022\007\n\003IOS\020\003\022\013" +
                "\n\007BLOGGER\020\004\022\r\n\tP_ANDROID\020\005\022\t\n\005P_IOS\020\006\022\t\n" +
                "\005P_WEB\020\007\022\016\n\nANDROID_DY\020\010\022\n\n\006IOS_DY\020\tB\035\n\017" +
                "app.proto.enumsB\nProtoEnumsb\006proto3"
        };

        // The empty array declares that the descriptor data depends on no other proto files. If it
        // did, their file descriptors would have to be supplied here for the builder to resolve
        // references.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        });
    }

    /**
     * Returns the shared descriptor that each nested enum uses to find its own EnumDescriptor by
     * position.
     */
    public static Descriptors.FileDescriptor getFileDescriptor() {
        return descriptor;
    }

    /**
     * Returns the same object as getFileDescriptor. The nested enums call getFileDescriptor, so
     * either name gives the same descriptor.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Wire numbers are 0 to 3, plus an UNRECOGNIZED constant holding -1. Its type sits at index 0
     * of the file descriptor's enum types.
     */
    public enum MediaType
            implements ProtocolMessageEnum {

        PHOTO(0),

        /**
         * UNRECOGNIZED is declared last, so the real constants keep ordinals 0 to 3. Those
         * ordinals equal their positions in the descriptor's value list, which getValueDescriptor
         * relies on.
         */
        LONGER(1), VIDEO(2), BLOG(3), UNRECOGNIZED(-1),;


        /**
         * The _VALUE ints are compile-time constants equal to each constant's number. They can
         * serve as case labels when switching on a raw wire number before it is turned into an
         * enum.
         */
        public static final int BLOG_VALUE = 3;

        public static final int LONGER_VALUE = 1;

        public static final int PHOTO_VALUE = 0;

        public static final int VIDEO_VALUE = 2;


        @Override
        public final int getNumber() {
            // UNRECOGNIZED carries -1 only as a placeholder, not a real wire number, so asking for
            // its number throws. Known constants return their stored value, for example VIDEO
            // gives 2.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Gives the same result as forNumber, including null for any number outside 0 to 3.
         */
        @Deprecated
        public static MediaType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps each known number to its constant. Any other int, including -1, yields null rather
         * than UNRECOGNIZED: forNumber(3) gives BLOG, while forNumber(4) gives null.
         */
        public static MediaType forNumber(int value) {
            switch (value) {
                case 0: return PHOTO;
                case 1: return LONGER;
                case 2: return VIDEO;
                case 3: return BLOG;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<MediaType >
                internalGetValueMap() {
            return valueMap;
        }
        /**
         * This is the lookup object handed out by internalGetValueMap. findValueByNumber delegates
         * to forNumber, so the protobuf runtime sees the same null for unknown numbers.
         */
        public static final Internal.EnumLiteMap<
                MediaType> valueMap =
                new Internal.EnumLiteMap<MediaType>() {
                    public MediaType findValueByNumber(int number) {
                        return MediaType.forNumber(number);
                    }
                };

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            // Uses the ordinal as the position in the descriptor's values. PHOTO, with ordinal 0,
            // takes the first value, so reordering the constants would pair them with the wrong
            // descriptor entries.
            return getDescriptor().getValues().get(ordinal());
        }
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
        public static final Descriptors.EnumDescriptor getDescriptor() {
            // Index 0 selects this type as the first enum type in the file descriptor.
            return ProtoEnums.getFileDescriptor().getEnumTypes().get(0);
        }

        /**
         * Java's values() returns a fresh copy on each call. Caching it once lets valueOf(desc)
         * index an array without allocating.
         */
        public static final MediaType[] VALUES = values();

        public static MediaType valueOf(Descriptors.EnumValueDescriptor desc) {
            // This is an identity check, so the value descriptor must come from this exact file
            // descriptor instance, not just a type with the same name.
            if (desc.getType() != getDescriptor()) {
                throw new java.lang.IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // An index of -1 maps to UNRECOGNIZED. Otherwise the descriptor's position picks the
            // constant, for example index 2 gives VIDEO.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        /**
         * Set only through the private constructor, so each constant's number is fixed at
         * declaration. UNRECOGNIZED holds -1.
         */
        public final int value;

        private MediaType(int value) {
            this.value = value;
        }


    }


    /**
     * Known wire numbers are 0 to 5, plus UNRECOGNIZED holding -1. Its type sits at index 1 of the
     * file descriptor's enum types.
     */
    public enum PageSource
            implements ProtocolMessageEnum {

        /**
         * Declaration order matches the numbers, so each known constant's ordinal equals its wire
         * number, and UNRECOGNIZED comes last.
         */
        MAIN(0), HEAD(1), ARTICLE(2), FVIDEO(3), HOME(4), MSG(5), UNRECOGNIZED(-1),;


        public static final int ARTICLE_VALUE = 2;

        public static final int FVIDEO_VALUE = 3;

        public static final int HEAD_VALUE = 1;

        public static final int HOME_VALUE = 4;

        public static final int MAIN_VALUE = 0;

        public static final int MSG_VALUE = 5;


        @Override
        public final int getNumber() {
            // Throws for UNRECOGNIZED. Otherwise it returns the stored number, for example HOME
            // gives 4.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Deprecated
        public static PageSource valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Numbers outside 0 to 5 give null: forNumber(5) returns MSG, while forNumber(6) and
         * forNumber(-1) return null.
         */
        public static PageSource forNumber(int value) {
            switch (value) {
                case 0: return MAIN;
                case 1: return HEAD;
                case 2: return ARTICLE;
                case 3: return FVIDEO;
                case 4: return HOME;
                case 5: return MSG;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<PageSource >
                internalGetValueMap() {
            return valueMap;
        }
        /**
         * Delegates to forNumber, so the runtime lookup shares the null result for unknown
         * numbers.
         */
        public static final Internal.EnumLiteMap<
                PageSource> valueMap =
                new Internal.EnumLiteMap<PageSource>() {
                    public PageSource findValueByNumber(int number) {
                        return PageSource.forNumber(number);
                    }
                };

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            // Relies on ordinal order matching descriptor value order, for example ARTICLE, with
            // ordinal 2, takes the third value.
            return getDescriptor().getValues().get(ordinal());
        }
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
        public static final Descriptors.EnumDescriptor getDescriptor() {
            // Index 1 selects this type, the second enum type in the file descriptor.
            return ProtoEnums.getFileDescriptor().getEnumTypes().get(1);
        }

        public static final PageSource[] VALUES = values();

        public static PageSource valueOf(Descriptors.EnumValueDescriptor desc) {
            // Rejects value descriptors that belong to any other enum type, including ones from
            // another file descriptor instance.
            if (desc.getType() != getDescriptor()) {
                throw new java.lang.IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 gives UNRECOGNIZED. Otherwise the index selects from the cached VALUES
            // array, for example index 3 gives FVIDEO.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        public final int value;

        private PageSource(int value) {
            this.value = value;
        }


    }


    /**
     * Known wire numbers are 0 to 5, plus UNRECOGNIZED holding -1. Its type sits at index 2 of the
     * file descriptor's enum types.
     */
    public enum PushType
            implements ProtocolMessageEnum {

        /**
         * Constants are declared in wire-number order with UNRECOGNIZED last, which keeps ordinal
         * lookups aligned with the descriptor.
         */
        PUSHMSG(0), NOTIFYMSG(1), BELIKE(2), NEWFOLLOW(3), COMENTAT(4), ARTCHECK(5), UNRECOGNIZED(-1),;


        public static final int ARTCHECK_VALUE = 5;

        public static final int BELIKE_VALUE = 2;

        public static final int COMENTAT_VALUE = 4;

        public static final int NEWFOLLOW_VALUE = 3;

        public static final int NOTIFYMSG_VALUE = 1;

        public static final int PUSHMSG_VALUE = 0;


        @Override
        public final int getNumber() {
            // Throws for UNRECOGNIZED. Known constants return their number, for example NEWFOLLOW
            // gives 3.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Deprecated
        public static PushType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * forNumber(4) returns COMENTAT, and any int outside 0 to 5 returns null.
         */
        public static PushType forNumber(int value) {
            switch (value) {
                case 0: return PUSHMSG;
                case 1: return NOTIFYMSG;
                case 2: return BELIKE;
                case 3: return NEWFOLLOW;
                case 4: return COMENTAT;
                case 5: return ARTCHECK;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<PushType >
                internalGetValueMap() {
            return valueMap;
        }
        /**
         * Runtime-facing map backed by forNumber. Unknown numbers come back as null.
         */
        public static final Internal.EnumLiteMap<
                PushType> valueMap =
                new Internal.EnumLiteMap<PushType>() {
                    public PushType findValueByNumber(int number) {
                        return PushType.forNumber(number);
                    }
                };

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            // Position lookup by ordinal, for example PUSHMSG, with ordinal 0, maps to the first
            // descriptor value.
            return getDescriptor().getValues().get(ordinal());
        }
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
        public static final Descriptors.EnumDescriptor getDescriptor() {
            // Index 2 selects this type, the third enum type in the file descriptor.
            return ProtoEnums.getFileDescriptor().getEnumTypes().get(2);
        }

        public static final PushType[] VALUES = values();

        public static PushType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new java.lang.IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 maps to UNRECOGNIZED. Otherwise the position indexes VALUES, for example
            // index 5 gives ARTCHECK.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        public final int value;

        private PushType(int value) {
            this.value = value;
        }


    }


    /**
     * Known wire numbers are 0 to 4, plus UNRECOGNIZED holding -1. Its type sits at index 3 of the
     * file descriptor's enum types.
     */
    public enum ChoiceCode
            implements ProtocolMessageEnum {

        /**
         * Declaration order follows the numbers 0 to 4, so ordinal and wire number agree for each
         * known constant.
         */
        Y(0), N(1), R(2), A(3), D(4), UNRECOGNIZED(-1),;


        public static final int A_VALUE = 3;

        public static final int D_VALUE = 4;

        public static final int N_VALUE = 1;

        public static final int R_VALUE = 2;

        public static final int Y_VALUE = 0;


        @Override
        public final int getNumber() {
            // Throws for UNRECOGNIZED. Otherwise it returns the stored number, for example A gives
            // 3.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Deprecated
        public static ChoiceCode valueOf(int value) {
            return forNumber(value);
        }

        /**
         * forNumber(2) returns R, and numbers outside 0 to 4 return null.
         */
        public static ChoiceCode forNumber(int value) {
            switch (value) {
                case 0: return Y;
                case 1: return N;
                case 2: return R;
                case 3: return A;
                case 4: return D;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<ChoiceCode >
                internalGetValueMap() {
            return valueMap;
        }
        /**
         * Delegates to forNumber, so the runtime gets null for any number without a constant.
         */
        public static final Internal.EnumLiteMap<
                ChoiceCode> valueMap =
                new Internal.EnumLiteMap<ChoiceCode>() {
                    public ChoiceCode findValueByNumber(int number) {
                        return ChoiceCode.forNumber(number);
                    }
                };

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            // Indexes descriptor values by ordinal, for example D, with ordinal 4, takes the fifth
            // value.
            return getDescriptor().getValues().get(ordinal());
        }
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
        public static final Descriptors.EnumDescriptor getDescriptor() {
            // Index 3 selects this type, the fourth enum type in the file descriptor.
            return ProtoEnums.getFileDescriptor().getEnumTypes().get(3);
        }

        public static final ChoiceCode[] VALUES = values();

        public static ChoiceCode valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new java.lang.IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 gives UNRECOGNIZED. Otherwise the index selects from VALUES, for example
            // index 1 gives N.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        public final int value;

        private ChoiceCode(int value) {
            this.value = value;
        }


    }


    /**
     * Known wire numbers are 0 to 3, plus UNRECOGNIZED holding -1. Its type sits at index 4 of the
     * file descriptor's enum types.
     */
    public enum ReferenceType
            implements ProtocolMessageEnum {

        /**
         * Constants follow wire-number order with UNRECOGNIZED last, which keeps ordinals aligned
         * with descriptor positions.
         */
        R_ARTICLE(0), R_COMMENT(1), R_USER(2), R_VOTE(3), UNRECOGNIZED(-1),;


        public static final int R_ARTICLE_VALUE = 0;

        public static final int R_COMMENT_VALUE = 1;

        public static final int R_USER_VALUE = 2;

        public static final int R_VOTE_VALUE = 3;


        @Override
        public final int getNumber() {
            // Throws for UNRECOGNIZED. Known constants return their number, for example R_USER
            // gives 2.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Deprecated
        public static ReferenceType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * forNumber(1) returns R_COMMENT, and any number outside 0 to 3 returns null.
         */
        public static ReferenceType forNumber(int value) {
            switch (value) {
                case 0: return R_ARTICLE;
                case 1: return R_COMMENT;
                case 2: return R_USER;
                case 3: return R_VOTE;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<ReferenceType >
                internalGetValueMap() {
            return valueMap;
        }
        /**
         * Runtime lookup backed by forNumber, with the same null for unknown numbers.
         */
        public static final Internal.EnumLiteMap<
                ReferenceType> valueMap =
                new Internal.EnumLiteMap<ReferenceType>() {
                    public ReferenceType findValueByNumber(int number) {
                        return ReferenceType.forNumber(number);
                    }
                };

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            // Ordinal indexes the descriptor values, for example R_VOTE, with ordinal 3, takes the
            // fourth value.
            return getDescriptor().getValues().get(ordinal());
        }
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
        public static final Descriptors.EnumDescriptor getDescriptor() {
            // Index 4 selects this type, the fifth enum type in the file descriptor.
            return ProtoEnums.getFileDescriptor().getEnumTypes().get(4);
        }

        public static final ReferenceType[] VALUES = values();

        public static ReferenceType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new java.lang.IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 maps to UNRECOGNIZED. Otherwise the position indexes VALUES, for example
            // index 0 gives R_ARTICLE.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        public final int value;

        private ReferenceType(int value) {
            this.value = value;
        }


    }


    /**
     * Known wire numbers are 0 to 2, plus UNRECOGNIZED holding -1. Its type sits at index 5 of the
     * file descriptor's enum types.
     */
    public enum VoteType
            implements ProtocolMessageEnum {

        TEXT_VOTE(0), PIC_VOTE(1), PK(2), UNRECOGNIZED(-1),;


        public static final int PIC_VOTE_VALUE = 1;

        public static final int PK_VALUE = 2;

        public static final int TEXT_VOTE_VALUE = 0;


        @Override
        public final int getNumber() {
            // Throws for UNRECOGNIZED. Otherwise it returns the stored number, for example
            // PIC_VOTE gives 1.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Deprecated
        public static VoteType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * forNumber(2) returns PK, and 3 or any negative number returns null.
         */
        public static VoteType forNumber(int value) {
            switch (value) {
                case 0: return TEXT_VOTE;
                case 1: return PIC_VOTE;
                case 2: return PK;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<VoteType >
                internalGetValueMap() {
            return valueMap;
        }
        /**
         * Runtime lookup that delegates to forNumber.
         */
        public static final Internal.EnumLiteMap<
                VoteType> valueMap =
                new Internal.EnumLiteMap<VoteType>() {
                    public VoteType findValueByNumber(int number) {
                        return VoteType.forNumber(number);
                    }
                };

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            // Ordinal lookup, for example TEXT_VOTE, with ordinal 0, takes the first descriptor
            // value.
            return getDescriptor().getValues().get(ordinal());
        }
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
        public static final Descriptors.EnumDescriptor getDescriptor() {
            // Index 5 selects this type, the sixth enum type in the file descriptor.
            return ProtoEnums.getFileDescriptor().getEnumTypes().get(5);
        }

        public static final VoteType[] VALUES = values();

        public static VoteType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new java.lang.IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 gives UNRECOGNIZED. Otherwise the position indexes VALUES, for example
            // index 1 gives PIC_VOTE.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        public final int value;

        private VoteType(int value) {
            this.value = value;
        }


    }


    /**
     * Known wire numbers are 0 to 9, plus UNRECOGNIZED holding -1. Its type sits at index 6, the
     * last enum type in the file descriptor.
     */
    public enum Platform2
            implements ProtocolMessageEnum {

        /**
         * <code>MINI = 0;</code>
         */
                MINI(0),

        /**
         * <code>WEB = 1;</code>
         */
                WEB(1),

        /**
         * <code>ANDROID = 2;</code>
         */
                ANDROID(2),

        /**
         * <code>IOS = 3;</code>
         */
                IOS(3),

        /**
         * <code>BLOGGER = 4;</code>
         */
                BLOGGER(4),

        /**
         * The constants after BLOGGER continue the sequence from 5 to 9 in declaration order, so
         * each known ordinal still equals its wire number, with UNRECOGNIZED last.
         */
        P_ANDROID(5), P_IOS(6), P_WEB(7), ANDROID_DY(8), IOS_DY(9), UNRECOGNIZED(-1),;

        /**
         * <code>MINI = 0;</code>
         */
                public static final int MINI_VALUE = 0;

        /**
         * <code>WEB = 1;</code>
         */
                public static final int WEB_VALUE = 1;

        /**
         * <code>ANDROID = 2;</code>
         */
                public static final int ANDROID_VALUE = 2;

        /**
         * <code>IOS = 3;</code>
         */
                public static final int IOS_VALUE = 3;

        /**
         * <code>BLOGGER = 4;</code>
         */
                public static final int BLOGGER_VALUE = 4;

            /**
             * Equal to P_ANDROID's wire number, usable as a case label when switching on a raw
             * int.
             */
            public static final int P_ANDROID_VALUE = 5;

            public static final int P_IOS_VALUE = 6;

            public static final int P_WEB_VALUE = 7;

        /**
         * ANDROID_DY = 8;
         */
                public static final int ANDROID_DY_VALUE = 8;
        /**
         * IOS_DY = 9;
         */
                public static final int IOS_DY_VALUE = 9;

        /**
         * Same result as forNumber, so numbers outside 0 to 9 give null.
         */
        @Deprecated
        public static Platform2 valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static Platform2 forNumber(int value) {
            // Maps each number from 0 to 9 to its constant, for example 9 gives IOS_DY. The
            // default branch returns null for 10, -1 and every other int.
            switch (value) {
                case 0:
                    return MINI;
                case 1:
                    return WEB;
                case 2:
                    return ANDROID;
                case 3:
                    return IOS;
                case 4:
                    return BLOGGER;
                case 5:
                    return P_ANDROID;
                case 6:
                    return P_IOS;
                case 7:
                    return P_WEB;
                case 8:
                    return ANDROID_DY;
                case 9:
                    return IOS_DY;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Platform2>
                internalGetValueMap() {
            return valueMap;
        }

        /**
         * Handed to the runtime through internalGetValueMap. Lookups go to forNumber and share its
         * null for unknown numbers.
         */
        public static final Internal.EnumLiteMap<Platform2>
                valueMap =
                new Internal.EnumLiteMap<Platform2>() {
                    public Platform2 findValueByNumber(int number) {
                        return Platform2.forNumber(number);
                    }
                };

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            // Indexes the descriptor's values by ordinal, for example P_WEB, with ordinal 7, takes
            // the eighth value.
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED has no real wire number, so this throws. Known constants return their
            // number, for example ANDROID_DY gives 8.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @return The {@code EnumDescriptor} for this enum.
         */
        public static final Descriptors.EnumDescriptor getDescriptor() {
            // Index 6 selects this type. If enum types were added to or reordered in the
            // descriptor data, this and the other fixed indexes would need to match.
            return ProtoEnums.getFileDescriptor().getEnumTypes().get(6);
        }

        public static final Platform2[] VALUES = values();

        public static Platform2 valueOf(Descriptors.EnumValueDescriptor desc) {
            // Identity comparison, so only value descriptors from this exact enum type in this
            // file descriptor are accepted.
            if (desc.getType() != getDescriptor()) {
                throw new java.lang.IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 maps to UNRECOGNIZED. Otherwise the position indexes VALUES, for example
            // index 4 gives BLOGGER.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        /**
         * Fixed by the private constructor for each constant. It holds -1 only for UNRECOGNIZED.
         */
        public final int value;

        private Platform2(int value) {
            this.value = value;
        }
    }

}
