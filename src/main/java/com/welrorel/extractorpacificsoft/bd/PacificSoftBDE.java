/*
 * Reads and writes a MySQL database through sql2o, passing the server, database name and
 * credentials to the BD base class. Each method opens its own connection from getConnection in a
 * try-with-resources block, so the connection closes when the query finishes or throws. Query
 * columns are mapped by sql2o onto the same-named fields of tblcortes and tblgralventas.
 * getProcesados and guardaDocumento share the corasa.procesados table: one reads all stored
 * folios, the other appends one.
 */
package com.welrorel.extractorpacificsoft.bd;

import com.welrorel.cfdicore.bd.BD;

import java.time.LocalDate;
import java.util.List;

import org.sql2o.Connection;

public class PacificSoftBDE extends BD {

    public PacificSoftBDE(String servidor, String bd, String usser, String password) throws Exception {
        super(servidor, "MySQL", bd, usser, password);
    }

    public List<tblcortes> getCortes(LocalDate fechaIni, LocalDate fechaFin) throws Exception {
        // BETWEEN includes both end dates, so rows dated exactly fechaIni or fechaFin are
        // returned.
        String mainsql = "SELECT FECHA_COR, HORA_COR, IMP_COR, FOL_COR FROM tblcortes WHERE FECHA_COR BETWEEN :ini AND :fin AND TIP_COR=3";
        List<tblcortes> cortes;
        try (Connection con = this.getConnection()) {
            cortes = con.createQuery(mainsql)
                    .addParameter("ini", fechaIni)
                    .addParameter("fin", fechaFin)
                    .executeAndFetch(tblcortes.class);
        }

        return cortes;
    }

    public List<String> getProcesados() throws Exception {
        String mainsql = "SELECT folio_fac FROM corasa.procesados";
        List<String> procesados;
        try (Connection con = this.getConnection()) {
            procesados = con.createQuery(mainsql).executeAndFetch(String.class);
        }
        return procesados;
    }

    public List<tblgralventas> getTicketsCierre(LocalDate date) throws Exception {
        // Parts are joined without zero padding, so month 3 and day 5 give "-3-5" rather than
        // "-03-05"; the value is bound as a string, unlike the LocalDate parameters in getCortes.
        String aux = date.getYear() + "-" + date.getMonthValue() + "-" + date.getDayOfMonth();
        String mainsql = "SELECT REF_DOC, FEC_DOC, SUB_DOC, IVA_DOC FROM tblgralventas WHERE FEC_DOC = :fecha";
        List<tblgralventas> vtas;
        try (Connection con = this.getConnection()) {
            vtas = con.createQuery(mainsql).addParameter("fecha", aux).executeAndFetch(tblgralventas.class);
        }
        return vtas;
    }

    public void guardaDocumento(String s) throws Exception {
        // With no column list, the insert only succeeds if the table has exactly one column.
        String mainsql = "INSERT INTO corasa.procesados VALUES(:s)";
        try (Connection con = this.getConnection()) {
            con.createQuery(mainsql).addParameter("s", s).executeUpdate();
        }
    }
}
