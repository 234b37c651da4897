/*
 * Gson fills this reply from JSON: "Data" becomes a Data, and its "ArticleStock" array becomes one
 * ArticleStock per product. getData returns null when the reply has no "Data" object.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson target of GetOnlineProductStock: the stock of each product under "Data" -> "ArticleStock".
 */
public class OnlineProductStockReportResult {
    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("ArticleStock")
        private ArrayList<ArticleStock> articleStock = new ArrayList<>();

        public ArrayList<ArticleStock> getArticleStock() {
            return articleStock;
        }
    }

    /**
     * One product's stock row.
     */
    public class ArticleStock {
        @SerializedName("Sapcode")
        private String sapcode = "";
        @SerializedName("Product_Name")
        private String productName = "";
        @SerializedName("Puc_Name")
        private String pucname = "";
        /**
         * Parsed as a double, so a fractional balance keeps its decimals.
         */
        @SerializedName("Balance")
        private double balance = 0;

        public String getSapcode() {
            return sapcode;
        }

        public String getProductName() {
            return productName;
        }

        public String getPucname() {
            return pucname;
        }

        public double getBalance() {
            return balance;
        }
    }
}
