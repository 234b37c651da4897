/*
 * Describes the JSON reply that Gson reads for a product stock list: the five-string status
 * envelope and a Data object whose OrderedProductStockList array becomes Stock rows. Besides the
 * annotated fields, each Stock carries an unannotated boolean and quantity stored on the same
 * object as the reply data. All methods are plain accessors. Nothing checks a quantity against
 * Balance or Disp_Pack_Size.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.CopyOnWriteArrayList;

public class PucOrderProductListResult {

    @SerializedName("Status")
    private String status = "";

    @SerializedName("AppVersion")
    private String AppVersion = "";

    @SerializedName("Login")
    private String login = "";

    @SerializedName("Message")
    private String message = "";

    @SerializedName("AppStop")
    private String AppStop = "";

    public String getAppStop() {
        return AppStop;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    /**
     * Null until the reply supplies Data or setData is called.
     */
    public Data getData() {
        return data;
    }

    public String getLogin() {
        return login;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setAppStop(String appStop) {
        AppStop = appStop;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @SerializedName("Data")
    private Data data;

    public class Data {
        /**
         * Rows can be iterated while the list is being changed; each change copies the whole
         * backing array.
         */
        @SerializedName("OrderedProductStockList")
        private CopyOnWriteArrayList<Stock> stock = new CopyOnWriteArrayList<>();

        /**
         * Returns the live list rather than a copy.
         */
        public CopyOnWriteArrayList<Stock> getStock() {
            return stock;
        }

        public void setStock(CopyOnWriteArrayList<Stock> stock) {
            this.stock = stock;
        }
    }

    /**
     * Keys mix cases, such as item_code, Article_Id and Puc_rate. Gson matches them exactly, so
     * each annotation must keep the reply's spelling.
     */
    public class Stock {

        @SerializedName("item_code")
        private long itemCode = 0;

        @SerializedName("Article_Id")
        private long Article_Id = 0;

        @SerializedName("item_name")
        private String itemName = "";

        @SerializedName("Puc_rate")
        private double pucRate = 0;

        @SerializedName("weight")
        private double weight = 0;

        @SerializedName("Balance")
        private double balance = 0;

        /**
         * Read and set through getSapMaterialCode and setSapMaterialCode.
         */
        @SerializedName("material_code")
        private long material_code = 0;

        /**
         * Stored as a long; no method rounds itemQty to a multiple of it.
         */
        @SerializedName("Disp_Pack_Size")
        private long Disp_Pack_Size = 0;

        @SerializedName("Sub_Grp_Code")
        private long Sub_Grp_Code = 0;

        @SerializedName("Sub_Grp_Desc")
        private String Sub_Grp_Desc = "";

        @SerializedName("Offer")
        private String Offer = "";

        /**
         * Neither annotated nor transient, so Gson fills it only from an isChecked key and writes
         * it back out when serializing. It starts false.
         */
        private boolean isChecked = false;

        /**
         * Accessed as DialogQty. It starts at 0, and no method ties it to balance.
         */
        private long itemQty = 0;

        public long getArticleId() {
            return Article_Id;
        }

        public double getBalance() {
            return balance;
        }

        public long getDialogQty() {
            return itemQty;
        }

        public long getDispPackSize() {
            return Disp_Pack_Size;
        }

        public boolean getIsChecked() {
            return isChecked;
        }

        public long getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public String getOffer() {
            return Offer;
        }

        public double getPucRate() {
            return pucRate;
        }

        public long getSapMaterialCode() {
            return material_code;
        }

        public long getSubGrpCode() {
            return Sub_Grp_Code;
        }

        public String getSubGrpDesc() {
            return Sub_Grp_Desc;
        }

        public double getWeight() {
            return weight;
        }

        public void setArticleId(long articleId) {
            Article_Id = articleId;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setDialogQty(long itemQty) {
            this.itemQty = itemQty;
        }

        public void setDispPackSize(long dispPackSize) {
            Disp_Pack_Size = dispPackSize;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public void setItemCode(long itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setOffer(String offer) {
            Offer = offer;
        }

        public void setPucRate(double pucRate) {
            this.pucRate = pucRate;
        }

        public void setSapMaterialCode(long material_code) {
            this.material_code = material_code;
        }

        public void setSubGrpCode(long subGrpCode) {
            Sub_Grp_Code = subGrpCode;
        }

        public void setSubGrpDesc(String subGrpDesc) {
            Sub_Grp_Desc = subGrpDesc;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }
    }
}
