/*
 * Gson maps a JSON object onto GetDirectSellerLedgerBalanceResult. The object has the top-level
 * Status, Message, Login, AppStop and AppVersion strings plus a "Data" object carrying two
 * balances and an OTP string. Every top-level string starts as an empty string, so a missing key
 * yields "" rather than null, while data stays null when "Data" is absent. Fields are written by
 * reflection, so the setters serve app code only.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

public class GetDirectSellerLedgerBalanceResult {
    @SerializedName("AppStop")
    private String AppStop = "";
    @SerializedName("Status")
    private String status = "";
    @SerializedName("Data")
    private Data data;
    @SerializedName("AppVersion")
    private String AppVersion = "";
    @SerializedName("Login")
    private String login = "";
    @SerializedName("Message")
    private String message = "";

    /**
     * Inner class tied to a result instance. Both balances are doubles, so fractional JSON numbers
     * are kept in full.
     */
    public class Data {
        @SerializedName("LedgerBalance")
        private double ledgerBal = 0.0;
        /**
         * Read from its own "NutriBalance" key. No code here derives it from ledgerBal, or the
         * other way round.
         */
        @SerializedName("NutriBalance")
        private double NutriBalance = 0.0;
        @SerializedName("OTP")
        private String otp = "";

        public double getNutriBalance() {
            return NutriBalance;
        }

        public void setNutriBalance(double NutriBalance) {
            this.NutriBalance = NutriBalance;
        }

        /**
         * When built through this constructor, both balances start at 0.0 and the OTP starts as an
         * empty string.
         */
        public Data() {
        }

        /**
         * @return The ledgerBal
         */
        public double getLedgerBal() {
            return ledgerBal;
        }

        public void setLedgerBal(double ledgerBal) {
            this.ledgerBal = ledgerBal;
        }

        /**
         * @return The otp
         */
        public String getOtp() {
            return otp;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }
    }

    public GetDirectSellerLedgerBalanceResult() {
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The data
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * @return The login
     */
    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAppStop() {
        return AppStop;
    }

    public void setAppStop(String AppStop) {
        this.AppStop = AppStop;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String AppVersion) {
        this.AppVersion = AppVersion;
    }
}
