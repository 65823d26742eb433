package cells;

/** The serving cell's signal: its technology ("Gsm", "Wcdma", "Lte", "Nr") and readings (null if not measured). */
public final class SignalSnapshot {
    public String technology = "";
    public Integer gsmRssi;
    public Integer wcdmaRscp;
    public Integer lteRsrp;
    public Integer lteRsrq;
    public Integer nrRsrp;
    public Integer nrRsrq;

    public Integer getGsmRssi() {
        return gsmRssi;
    }

    public Integer getWcdmaRscp() {
        return wcdmaRscp;
    }

    public Integer getLteRsrp() {
        return lteRsrp;
    }

    public Integer getLteRsrq() {
        return lteRsrq;
    }

    public Integer getNrRsrp() {
        return nrRsrp;
    }

    public Integer getNrRsrq() {
        return nrRsrq;
    }
}
