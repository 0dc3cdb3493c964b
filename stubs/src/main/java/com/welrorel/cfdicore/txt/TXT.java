package com.welrorel.cfdicore.txt;

import com.welrorel.cfdicore.objects.Respuesta;
import com.welrorel.cfdicore.txt.comprobante.Comprobante;
import com.welrorel.cfdicore.txt.comprobante.ComprobanteRelacionado;
import com.welrorel.cfdicore.txt.comprobante.Concepto.DetalleConcepto;
import com.welrorel.cfdicore.txt.comprobante.Concepto.ImpuestosConcepto;
import com.welrorel.cfdicore.txt.comprobante.Impuestos.ImpuestosTrasladados;
import com.welrorel.cfdicore.txt.comprobante.Receptor;

import java.io.PrintWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the host's library: validates a comprobante and writes it as a TXT file of
 * '|'-separated lines.
 */
public class TXT {

    private Comprobante comprobante;

    private final Respuesta respuesta = new Respuesta();

    /**
     * @param global what the host's flag means is not known here; it changes nothing in this stand-in
     */
    public TXT(boolean global) {
    }

    public Comprobante getComprobante() {
        return comprobante;
    }

    public void setComprobante(Comprobante comprobante) {
        this.comprobante = comprobante;
    }

    public Respuesta getRespuesta() {
        return respuesta;
    }

    /**
     * Revisa que el comprobante tenga conceptos y que su subtotal y total cuadren
     */
    public Respuesta validar() {
        Respuesta r = new Respuesta();
        if (comprobante.getConceptos().isEmpty()) {
            r.addErrorDetallado("El comprobante no tiene conceptos.");
        }
        BigDecimal suma = comprobante.getConceptos().stream().map(DetalleConcepto::getImporte)
                .reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
        if (comprobante.getSubtotal() == null || suma.compareTo(comprobante.getSubtotal()) != 0) {
            r.addErrorDetallado("El subtotal no es la suma de los importes de los conceptos: " + suma + ".");
        }
        BigDecimal trasladados = comprobante.getImpuestos() == null || comprobante.getImpuestos().getTotalImpuestosTrasladados() == null
                ? BigDecimal.ZERO : comprobante.getImpuestos().getTotalImpuestosTrasladados();
        if (comprobante.getSubtotal() == null || comprobante.getTotal() == null
                || comprobante.getSubtotal().add(trasladados).compareTo(comprobante.getTotal()) != 0) {
            r.addErrorDetallado("El total no es el subtotal más los impuestos trasladados.");
        }
        r.setExito(r.getErroresDetallados().isEmpty());
        r.setErrorGeneral(r.isExito() ? "Comprobante válido." : "El comprobante no es válido.");
        return r;
    }

    /**
     * Escribe el comprobante completo en la ruta indicada
     */
    public void escribirTXT(String ruta) throws Exception {
        Comprobante c = comprobante;
        try (PrintWriter pw = new PrintWriter(ruta, StandardCharsets.UTF_8)) {
            pw.println(linea("COMPROBANTE", c.getDatosLocales().getSerieFolio(), c.getClaveCfdi(), c.getMetodoPago(), c.getMoneda(),
                    c.getLugarExpedicion(), c.getFormaPago(), c.getSubtotal(), c.getTotal()));
            if (c.getComprobanteRelacionado() != null) {
                for (ComprobanteRelacionado cr : c.getComprobanteRelacionado()) {
                    pw.println(linea("RELACIONADO", c.getTipoRelacion(), cr.getSerieFolio()));
                }
            }
            Receptor r = c.getReceptor();
            pw.println(linea("RECEPTOR", r.getClaveCliente(), r.getRfc(), r.getNombre(), r.getUsoCfdi()));
            for (DetalleConcepto con : c.getConceptos()) {
                pw.println(linea("CONCEPTO", con.getClaveProdServ(), con.getClaveArticulo(), con.getCantidad(), con.getClaveUnidad(),
                        con.getDescripcion(), con.getValorUnitario(), con.getImporte()));
                for (ImpuestosConcepto ic : con.getImpuestosConcepto()) {
                    pw.println(linea("IMPUESTOCONCEPTO", ic.getTipoImpuesto(), ic.getImpuesto(), ic.getTipoFactor(), ic.getTasaCuota(),
                            ic.getBase(), ic.getImporte()));
                }
            }
            if (c.getImpuestos() != null) {
                pw.println(linea("IMPUESTOS", c.getImpuestos().getTotalImpuestosTrasladados()));
                for (ImpuestosTrasladados it : c.getImpuestos().getListaTrasladados()) {
                    pw.println(linea("TRASLADO", it.getImpuestoTraslado(), it.getTipoFactor(), it.getTasaCuota(), it.getImporteTraslado()));
                }
            }
        }
    }

    private static String linea(Object... campos) {
        return Stream.of(campos).map(campo -> Objects.toString(campo, "")).collect(Collectors.joining("|"));
    }
}
