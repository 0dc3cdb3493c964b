package com.welrorel.cfdicore.bd;

/**
 * Stand-in for the host's library: with no SAT catalogue database here, an entry carries only its
 * key.
 */
public class CatalogosDAO {

    public static Object getCatalogo(Class<?> catalogo, String clave) throws Exception {
        return catalogo.getConstructor(String.class).newInstance(clave);
    }
}
