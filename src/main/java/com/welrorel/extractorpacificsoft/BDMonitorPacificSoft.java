/*
 * Polls the PacificSoft database for cortes dated within twenty days of today and, for each one
 * not yet recorded as processed, builds a closing comprobante whose concepts are that day's
 * tickets. It then validates the comprobante and writes it as a TXT file. The constructor opens
 * the connection, and each later call to monitorear rereads both the cortes and the processed
 * list, so a corte that was skipped or failed is tried again on the next call. Output goes to the
 * branch's pending or error folder, and a row is pushed to the screen table on the JavaFX thread.
 */
package com.welrorel.extractorpacificsoft;

import com.welrorel.cfdicore.Conversion;
import com.welrorel.cfdicore.Util;
import com.welrorel.cfdicore.bd.CatalogosDAO;
import com.welrorel.cfdicore.bd.catalogos.c_ClaveProdServ;
import com.welrorel.cfdicore.bd.catalogos.c_ClaveUnidad;
import com.welrorel.cfdicore.bd.catalogos.c_FormaPago;
import com.welrorel.cfdicore.bd.catalogos.c_Impuesto;
import com.welrorel.cfdicore.bd.catalogos.c_MetodoPago;
import com.welrorel.cfdicore.bd.catalogos.c_Moneda;
import com.welrorel.cfdicore.bd.catalogos.c_TipoDeComprobante;
import com.welrorel.cfdicore.bd.catalogos.c_TipoRelacion;
import com.welrorel.cfdicore.bd.catalogos.c_UsoCFDI;
import com.welrorel.cfdicore.configuracion.cfdi.ConfiguracionCFDi;
import com.welrorel.cfdicore.configuracion.cfdi.ConfiguracionSucursalCFDi;
import com.welrorel.cfdicore.objects.Respuesta;
import com.welrorel.cfdicore.txt.TXT;
import com.welrorel.cfdicore.txt.comprobante.Comprobante;
import com.welrorel.cfdicore.txt.comprobante.ComprobanteRelacionado;
import com.welrorel.cfdicore.txt.comprobante.Concepto.DetalleConcepto;
import com.welrorel.cfdicore.txt.comprobante.Concepto.ImpuestosConcepto;
import com.welrorel.cfdicore.txt.comprobante.DatosLocales;
import com.welrorel.cfdicore.txt.comprobante.Impuestos.Impuestos;
import com.welrorel.cfdicore.txt.comprobante.Impuestos.ImpuestosTrasladados;
import com.welrorel.cfdicore.txt.comprobante.Receptor;
import com.welrorel.cfdicore.ux.OpenCorasaDialogs;
import com.welrorel.cfdicore.ux.extractor.ExtractorProperties;
import com.welrorel.cfdicore.ux.extractor.TablaExtractor;
import com.welrorel.extractorpacificsoft.bd.PacificSoftBDE;
import com.welrorel.extractorpacificsoft.bd.tblcortes;
import com.welrorel.extractorpacificsoft.bd.tblgralventas;
import com.welrorel.extractorpacificsoft.configuracion.ConfiguracionPacificSoft;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javafx.application.Platform;

import org.apache.log4j.Logger;

// CHECKSTYLE:OFF

/**
 * Clase para manejar el monitoreo de la base de datos del plugin
 */
class BDMonitorPacificSoft {
    private final Logger logger = Logger.getLogger(BDMonitorPacificSoft.class);
    /**
     * Created once in the constructor and used to read cortes, tickets and the processed list, and
     * to record processed folios.
     */
    private PacificSoftBDE sql;

    /**
     * Constructor de clase, genera la isntancia a la base de datos
     * @throws Exception Si ocurre algún error al leer la configuración o intentar conectarse a la base de datos
     */
    BDMonitorPacificSoft() throws Exception {
        ConfiguracionPacificSoft cfe = ConfiguracionPacificSoft.getInstance();
        String pwd = cfe.getPasswordBD();
        // A password that is blank or only whitespace becomes null, so PacificSoftBDE receives
        // null instead of blank text; a null password stays null.
        if (pwd != null && pwd.trim().equals("")) {
            pwd = null;
        }
        sql = new PacificSoftBDE(cfe.getServidor(), cfe.getBd(), cfe.getUsuario(), pwd);
    }

    /**
     * Se obtienen de la base de datos los cortes no procesados y sus tickets,
     * se valida el contenido y de tener información correcta se hace la generación
     * @param properties La instancia activa de la pantalla principal del plugin
     * @throws Exception Si ocurre algún error al generar el archivo txt del comprobante
     */
    void monitorear(ExtractorProperties properties) throws Exception {
        // The query window runs from today minus 20 days to today plus 20 days, so a corte older
        // than 20 days is never picked up.
        LocalDate desde = LocalDate.now().minusDays(20);
        LocalDate hasta = LocalDate.now().plusDays(20);
        List<tblcortes> cortes = sql.getCortes(desde, hasta);

        if (!cortes.isEmpty()) {
            // The 3.5 s pause happens only when at least one corte was found, and it comes before
            // the processed list is read.
            Thread.sleep(3500);
        }

        // The processed list is read once per call and matched by the exact FOL_COR string, so
        // folios recorded during this loop are not added to it.
        List<String> procesados = sql.getProcesados();

        for (tblcortes corte : cortes) {
            if (procesados.contains(corte.getFOL_COR())) {
                continue;
            }
            Respuesta respuesta = new Respuesta();
            respuesta.setExito(true);

            // A corte whose hour field starts with "00" is moved to the previous day before its
            // tickets are fetched, and the corte object itself is changed. For example, FECHA_COR
            // on the 10th with HORA_COR "00:15" is treated as the 9th.
            if (corte.getHORA_COR().split(":")[0].equals("00")) {
                corte.setFECHA_COR(corte.getFECHA_COR().minusDays(1));
            }

            TXT txt = new TXT(true);
            Comprobante cr = new Comprobante();
            ConfiguracionSucursalCFDi cs = null;

            respuesta.addErrorDetallado("Generando factura de cierre.");
            DatosLocales dl = new DatosLocales();
            // The serie-folio is FOL_COR with every hyphen removed. It names the output file and
            // is split to choose the branch.
            dl.setSerieFolio(corte.getFOL_COR().replace("-", ""));
            cr.setDatosLocales(dl);
            // If no branch matches the series, the error is logged and cs stays null. The
            // comprobante is then neither written nor shown, and the corte is retried next cycle.
            try {
                cs = ConfiguracionCFDi.getInstance().getSucursal(Util.separarSerieFolio(dl.getSerieFolio())[0]);
            } catch (Exception ex) {
                logger.error("Error al leer la sucursal del corte " + corte.getFOL_COR() + ".", ex);
            }

            respuesta.addErrorDetallado("Generando datos del receptor.");
            Receptor receptor = new Receptor();
            receptor.setClaveCliente("PG");
            receptor.setRfc("XAXX010101000");
            receptor.setNombre("Venta al Público en General");
            receptor.setUsoCfdi((c_UsoCFDI) CatalogosDAO.getCatalogo(c_UsoCFDI.class, "P01"));
            cr.setReceptor(receptor);

            respuesta.addErrorDetallado("Generando datos del comprobante.");
            // A serie-folio ending in 2 is related to the same prefix ending in 1. For example,
            // A12 gets a related comprobante A11.
            if (dl.getSerieFolio().endsWith("2")) {
                cr.setTipoRelacion((c_TipoRelacion) CatalogosDAO.getCatalogo(c_TipoRelacion.class, "04"));
                List<ComprobanteRelacionado> relaciones = new ArrayList<>();
                relaciones.add(new ComprobanteRelacionado(dl.getSerieFolio().substring(0, dl.getSerieFolio().length() - 1) + "1"));
                cr.setComprobanteRelacionado(relaciones);
            }
            cr.setClaveCfdi((c_TipoDeComprobante) CatalogosDAO.getCatalogo(c_TipoDeComprobante.class, "I"));
            cr.setMetodoPago((c_MetodoPago) CatalogosDAO.getCatalogo(c_MetodoPago.class, "PUE"));
            cr.setMoneda((c_Moneda) CatalogosDAO.getCatalogo(c_Moneda.class, "MXN"));
            cr.setLugarExpedicion("83296");
            cr.setFormaPago((c_FormaPago) CatalogosDAO.getCatalogo(c_FormaPago.class, Conversion.getFormaPago("EF")));

            respuesta.addErrorDetallado("Leyendo listado de tickets.");
            // Tickets are fetched by the corte's date only, possibly shifted above. Each ticket
            // becomes one concept of quantity 1 whose unit value and importe are both SUB_DOC.
            List<tblgralventas> ticketsCierre = sql.getTicketsCierre(corte.getFECHA_COR());
            for (tblgralventas ticket : ticketsCierre) {
                DetalleConcepto con = new DetalleConcepto();
                con.setClaveProdServ((c_ClaveProdServ) CatalogosDAO.getCatalogo(c_ClaveProdServ.class, "01010101"));
                // REF_DOC must contain a hyphen, and the piece between the first and second hyphen
                // becomes the article key, so "T-123" gives "123". Without a hyphen the split
                // throws outside any try, which ends the whole monitorear call.
                con.setClaveArticulo(ticket.getREF_DOC().split("-")[1]);
                con.setCantidad(BigDecimal.ONE);
                con.setClaveUnidad((c_ClaveUnidad) CatalogosDAO.getCatalogo(c_ClaveUnidad.class, "ACT"));
                con.setDescripcion("Venta");
                con.setValorUnitario(ticket.getSUB_DOC());
                con.setImporte(ticket.getSUB_DOC());

                // A ticket with zero IVA_DOC gets no tax entry, so it adds to the subtotal but not
                // to the tax total.
                if (ticket.getIVA_DOC().compareTo(BigDecimal.ZERO) != 0) {
                    ImpuestosConcepto ic = new ImpuestosConcepto();
                    ic.setTipoImpuesto("Trasladado");
                    ic.setTipoFactor("Tasa");
                    ic.setTasaCuota(new BigDecimal("0.16"));
                    ic.setImpuesto((c_Impuesto) CatalogosDAO.getCatalogo(c_Impuesto.class, "002"));
                    ic.setImporte(ticket.getIVA_DOC());
                    // The base is back-calculated as IVA_DOC / 0.16 to six decimals. It replaces
                    // SUB_DOC only if it is at most SUB_DOC and differs by more than 0.01. With
                    // SUB_DOC 100.00, an IVA of 8.00 gives a base of 50.000000, while 16.00 gives
                    // 100.000000 or 20.00 gives 125.000000, and in both of those cases SUB_DOC is
                    // kept.
                    BigDecimal baseCalculada = ic.getImporte().divide(ic.getTasaCuota(), 6, RoundingMode.HALF_UP);
                    if (baseCalculada.compareTo(con.getValorUnitario()) <= 0 &&
                        baseCalculada.subtract(con.getValorUnitario()).abs().compareTo(new BigDecimal("0.01")) > 0) {
                        ic.setBase(baseCalculada);
                    } else {
                        ic.setBase(con.getValorUnitario());
                    }
                    con.addImpuestosConcepto(ic);
                }
                cr.addConceptos(con);
            }

            respuesta.addErrorDetallado("Calculando totales.");
            // Each sum is rounded HALF_UP to two decimals on its own, and the total is built from
            // the rounded parts. For example, 10.005 and 1.601 become 10.01 and 1.60, giving a
            // total of 11.61. With no tickets, both sums are 0.00.
            BigDecimal subtot = cr.getConceptos().stream()
                            .map(DetalleConcepto::getImporte).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
            BigDecimal iva = cr.getConceptos().stream().filter(concepto -> concepto.getImpuestosConcepto() != null && concepto.getImpuestosConcepto().size() != 0)
            .map(DetalleConcepto::getImpuestosConcepto).flatMap(Collection::stream)
            .map(ImpuestosConcepto::getImporte).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);

            cr.setSubtotal(subtot);
            cr.setTotal(iva.add(subtot));

            respuesta.addErrorDetallado("Calculando impuestos.");
            // A single tax line at rate 0.16 carries the whole summed tax, whatever bases the
            // individual concepts used.
            Impuestos i = new Impuestos();
            i.setTotalImpuestosTrasladados(iva);
            ImpuestosTrasladados it = new ImpuestosTrasladados();
            it.setTipoFactor("Tasa");
            it.setTasaCuota(new BigDecimal("0.16"));
            it.setImpuestoTraslado((c_Impuesto) CatalogosDAO.getCatalogo(c_Impuesto.class, "002"));
            it.setImporteTraslado(iva);
            i.addListaTrasladados(it);
            cr.setImpuestos(i);
            txt.setComprobante(cr);

            String ruta = null;
            // The validation result picks the folder. A valid comprobante goes to the pending
            // path; an invalid one goes to the error path, and the validator's detailed errors are
            // copied into the row's Respuesta. Without a branch, ruta stays null and nothing is
            // written.
            Respuesta resp = txt.validar();
            if (resp.isExito()) {
                if (cs != null) {
                    ruta = cs.getTxtPendientes(cr.getClaveCfdi().getC_TipoDeComprobante()) + dl.getSerieFolio() + ".txt";
                    respuesta.setErrorGeneral("El documento se ha procesado de manera correcta.");
                    // The row is added through Platform.runLater because this method runs on the
                    // task's background thread, not the JavaFX thread.
                    Platform.runLater(() ->
                        properties.registrosProperty().getValue().add(new TablaExtractor(txt.getComprobante().getDatosLocales().getSerieFolio(),
                                                                                      respuesta.getErrorGeneral(), respuesta)));
                }
                
            } else if (cs != null) {
                ruta = cs.getTxtErrores(cr.getClaveCfdi().getC_TipoDeComprobante()) + txt.getComprobante().getDatosLocales().getSerieFolio() + ".txt";
                respuesta.setErrorGeneral(resp.getErrorGeneral());
                if (resp.getErroresDetallados() != null && !resp.getErroresDetallados().isEmpty()) {
                    resp.getErroresDetallados().forEach(respuesta::addErrorDetallado);
                }
                Platform.runLater(() ->
                    properties.registrosProperty().getValue().add(new TablaExtractor(txt.getComprobante().getDatosLocales().getSerieFolio(),
                                                                                  respuesta.getErrorGeneral(), respuesta)));
            }

            // Files in both the pending and the error folder lead to guardaDocumento. A corte
            // whose comprobante failed validation is therefore recorded as well and not
            // regenerated.
            try {
                if (ruta != null) {
                    File rutaFile = new File(ruta);
                    // Missing folders are created first. A path with no parent directory would
                    // make getParentFile return null, and the resulting exception lands in the
                    // catch below.
                    if (!rutaFile.getParentFile().exists()) {
                        rutaFile.getParentFile().mkdirs();
                    }
                    txt.escribirTXT(ruta);
                    //Revisa si el comprobante se generó realmente en el disco y lo registra como procesado.
                    if (rutaFile.exists()) {

                        sql.guardaDocumento(corte.getFOL_COR());

                    }
                }
            } catch (Exception ex) {
                // A failure while writing or recording is logged and shown in a dialog, and the
                // loop moves on to the next corte. Because the corte was not recorded, it is
                // retried on the next call.
                txt.getRespuesta().addErrorDetallado("Error al escribir archivo TXT: " + ex.getMessage());
                logger.error("Error al escribir archivo TXT.", ex);
                OpenCorasaDialogs.openStackTrace(null, "Error al escribir archivo TXT.", ex);
            }
        }// for - (Cortes)
    }
}
// CHECKSTYLE:ON
