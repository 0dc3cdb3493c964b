package com.welrorel.cfdicore;

/**
 * Stand-in for the host's library: conversions of the point-of-sale's codes to SAT keys.
 */
public class Conversion {

    /**
     * Convierte la forma de pago del punto de venta a la clave c_FormaPago del SAT
     */
    public static String getFormaPago(String formaPago) {
        switch (formaPago) {
            case "EF":
                return "01";
            case "CH":
                return "02";
            case "TR":
                return "03";
            case "TC":
                return "04";
            case "TD":
                return "28";
            default:
                return "99";
        }
    }
}
