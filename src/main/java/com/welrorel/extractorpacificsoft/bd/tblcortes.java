/*
 * Row holder that sql2o fills from the getCortes query; each field name matches a selected column
 * exactly, and the public no-argument constructor lets sql2o create one instance per row.
 */
package com.welrorel.extractorpacificsoft.bd;

import java.math.BigDecimal;
import java.time.LocalDate;

public class tblcortes {

    private LocalDate FECHA_COR;
    /**
     * The hour column is kept as text, not a time type.
     */
    private String HORA_COR;
    private BigDecimal IMP_COR;
    private String FOL_COR;

    public tblcortes() {
    }

    public LocalDate getFECHA_COR() {
        return FECHA_COR;
    }

    public void setFECHA_COR(LocalDate FECHA_COR) {
        this.FECHA_COR = FECHA_COR;
    }

    public String getHORA_COR() {
        return HORA_COR;
    }

    public void setHORA_COR(String HORA_COR) {
        this.HORA_COR = HORA_COR;
    }

    public BigDecimal getIMP_COR() {
        return IMP_COR;
    }

    public void setIMP_COR(BigDecimal IMP_COR) {
        this.IMP_COR = IMP_COR;
    }

    public String getFOL_COR() {
        return FOL_COR;
    }

    public void setFOL_COR(String FOL_COR) {
        this.FOL_COR = FOL_COR;
    }

}
