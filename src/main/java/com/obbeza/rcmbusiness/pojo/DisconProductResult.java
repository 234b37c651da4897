package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the product notify list asked with status "D" (discontinued products).
 * DisconProduct_Activity reads its status and message; the rows come in Data (Params, ListDT).
 */
public class DisconProductResult {

    @SerializedName("Status")
    private boolean status;

    @SerializedName("Message")
    private String message = "";

    @SerializedName("UnitData")
    private ArrayList<UnitData> unitData = new ArrayList<>();

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<UnitData> getUnitData() {
        return unitData;
    }

    public class UnitData {
        @SerializedName("Material")
        private String material = "";

        @SerializedName("MatGrp1")
        private String matGrp1 = "";

        @SerializedName("MatGrp2")
        private String matGrp2 = "";

        @SerializedName("MatGrp4")
        private String matGrp4 = "";

        @SerializedName("MatGrp5")
        private String matGrp5 = "";

        @SerializedName("ShortText")
        private String shortText = "";

        @SerializedName("AvgMrp")
        private String avgMrp = "";

        public String getMaterial() {
            return material;
        }

        public String getMatGrp1() {
            return matGrp1;
        }

        public String getMatGrp2() {
            return matGrp2;
        }

        public String getMatGrp4() {
            return matGrp4;
        }

        public String getMatGrp5() {
            return matGrp5;
        }

        public String getShortText() {
            return shortText;
        }

        public String getAvgMrp() {
            return avgMrp;
        }
    }
}
