package com.welrorel.extractorpacificsoft;

import com.welrorel.cfdicore.Util;
import com.welrorel.cfdicore.plugins.CorasaPlugin;
import com.welrorel.cfdicore.ux.extractor.OpenExtractor;

import java.io.IOException;

import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.stage.Stage;

/**
 * Clase maestra del plugin
 */
public class ExtractorPacificSoftPlugin implements CorasaPlugin {
    /**
     * Static, so every plugin instance shares one window. It is built only on the first
     * inicializar, and later calls just show it again.
     */
    private static Stage stagePacificSoft;

    /**
     * Inicializa el plugin y de ser necesario, genera la pantalla
     * @throws Exception Si ocurre algún error al generar la pantalla principal del plugin
     */
    @Override
    public void inicializar() throws Exception {
        if (stagePacificSoft == null) {
            OpenExtractor oe = new OpenExtractor();
            ExtractorPacificSoftController controller = new ExtractorPacificSoftController();
            stagePacificSoft = oe.openExtractor(controller, "Extractor PacificSoft");
        }
        stagePacificSoft.show();
    }

    /**
     * Oculta la pantalla principal del plugin
     */
    @Override
    public void detener() {
        // Only hides the window, so the monitor task keeps running if it was started. Calling this
        // before inicializar throws, because the stage is still null.
        stagePacificSoft.hide();
    }

    /**
     * Método que regresa el nombre del plugin
     * @return El texto con el nombre del plugin
     */
    @Override
    public String getNombrePlugin() {
        return "Extractor PacificSoft";
    }

    /**
     * Método que genera la imagen a mostrar en el launcher
     * @return Regresa la imagen con el tamaño requerido para mostrar el icono
     */
    @Override
    public Image getIcono() throws IOException {
        // The icon comes from the embedded Base64 text, so no image file has to ship with the
        // plugin.
        return Util.b64ToImage("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAB3RJTUUH3QQNBzkBGVJw5QAAAAlwSFlzAAAOwwAADsMBx2+oZAAAAARnQU1BAACxjwv8YQUAAAMHSURBVHjadZJdaFxVFIW/c//m3kxmJpN0ZpIYwbQiYtMWRKK2CiJSLApWiyBKEaR9sSK+9CVPpSCI1TeFUosPVgV9qVVi/QGh0hd9roltSGwDTdI4CZnJ/N6fc7rnlmqLeB7ugXv2WnuttbcyxnDnqVZrTJ85bXzf5eGn99Gs1fntp2mGhsfY99pBlQ1cEEiiYmwc1G2C3vfCd1+bHz46TH/WYmk5IvA1USJvymUoH4F3DweOfsqOx55UKUgn/xJcPP+NOXX0RSafmKDe9aWFodEKiTqawZJPX5+Hm1SZnV3n0Hvn2PX4HsFqrB74r8t/mk+mDnL/9m04/gBjIwGVso9nWxSKLveOBgwUbExmGN9LOPPuEdarayhl3SL48sMpSlts8sUSRse02xGjI31MPlpm184tOJ5DbSPEsWLGtj1IVJ/l/OcnU+nWZqPNpV/PYgejeJ4o15qewW4Yo7VBi8Uk1ti2otWMUZYhKIzx42cn0tyc33+eNtkAkZjFcRWuLckqxcZGF8u1iSMJMkwIAgdjYlzHws/liBoLXLsyb5ylhT/okx+WgLV06sSKioSWy3t0upok0WnIzWbPWiwjMZKDK9k4VJfncfoHCiLZEEthLu/LZCR9Ke6lk8gVxYmQGCJRki9kemNjrRalGDcTYG2d2E2z3qDVTmh3YvGu8TI22awngRopVDgiuyPv3VYkdTEtuRv1hJHx7cp56JFJlclVzN/LSzK2UXzfIhYrZbFRHPJJpPNmI6LW66oMncjixuIipfEdlCuDaU7sf+sEqlsl7IZi0UqVXLtaZ26uxvxCnZWVloB7M3PQURsTN3n5nffTbNI9eOqlV9XeN46xPDdD3N0UzzahtnCFPZfz6O/PyDiFuF5lcXaG/W9/wOQzz6br/M8qh2HIhXNfmG8/nqKxvsJAaZgHJu6TUDVXZq5SW1slXx7nwJHj7Hn+FeU4DncR3D7r1VUufn/W/PLVaezmJfEs+17YyXOvv8nuvS+ofHHwrvr/ENx5blxfFdsupUrxf2tuAsHlYd77yzzFAAAAAElFTkSuQmCC");
    }

    // CHECKSTYLE:OFF
    @Override
    public KeyCombination getAccelerator() {
        // Ctrl+E opens this plugin from the launcher.
        return new KeyCodeCombination(KeyCode.E, KeyCombination.CONTROL_DOWN);
    }
    // CHECKSTYLE:ON

}
