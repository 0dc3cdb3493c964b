/*
 * Row holder that sql2o fills from the getTicketsCierre query; each field name matches a selected
 * column exactly, and the public no-argument constructor lets sql2o create one instance per row.
 */
package com.welrorel.extractorpacificsoft.bd;

import java.math.BigDecimal;
import java.time.LocalDate;

public class tblgralventas {

    private String REF_DOC;
    private LocalDate FEC_DOC;
    /**
     * Amounts use BigDecimal, so values keep their exact decimal digits.
     */
    private BigDecimal SUB_DOC;
    private BigDecimal IVA_DOC;

    public tblgralventas() {
    }

    public String getREF_DOC() {
        return REF_DOC;
    }

    public void setREF_DOC(String REF_DOC) {
        this.REF_DOC = REF_DOC;
    }

    public LocalDate getFEC_DOC() {
        return FEC_DOC;
    }

    public void setFEC_DOC(LocalDate FEC_DOC) {
        this.FEC_DOC = FEC_DOC;
    }

    public BigDecimal getSUB_DOC() {
        return SUB_DOC;
    }

    public void setSUB_DOC(BigDecimal SUB_DOC) {
        this.SUB_DOC = SUB_DOC;
    }

    public BigDecimal getIVA_DOC() {
        return IVA_DOC;
    }

    public void setIVA_DOC(BigDecimal IVA_DOC) {
        this.IVA_DOC = IVA_DOC;
    }

}
