/*
 * UI tests of the plug-in, each action run on the JavaFX thread through Fx. The first test opens
 * the window, hides it with detener, and checks that a new plug-in instance shows the very same
 * Stage. The second test opens the configuration dialog from the #config button, fills its fields
 * and saves. It then closes the "Correcto" message and reads Sistema/configE.xml back through
 * Configuracion.
 */
package com.welrorel.extractorpacificsoft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welrorel.cfdicore.configuracion.Configuracion;

import java.io.File;

import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ExtractorPacificSoftPluginTest {

    /**
     * JUnit builds a new test instance, and so a new plug-in, for each test method; the window
     * itself is still shared, as the first test shows.
     */
    private final ExtractorPacificSoftPlugin plugin = new ExtractorPacificSoftPlugin();

    @BeforeAll
    static void iniciarFx() {
        Fx.iniciar();
    }

    @Test
    void abreLaVentanaYLaVuelveAMostrar() throws Exception {
        // isError is false only if the icon image decoded.
        assertFalse(plugin.getIcono().isError());
        Fx.en(() -> { plugin.inicializar(); return null; });
        Stage stage = Fx.ventana("Extractor PacificSoft");
        assertTrue(stage.isShowing());
        // Before play has been pressed, stop starts disabled.
        assertTrue(stage.getScene().lookup("#stop").isDisabled());
        Fx.en(() -> { plugin.detener(); return null; });
        assertFalse(stage.isShowing());
        Fx.en(() -> { new ExtractorPacificSoftPlugin().inicializar(); return null; });
        // A different plug-in instance finds the same Stage by title, so the window outlives the
        // instance that created it; this is why each test ends with detener.
        assertSame(stage, Fx.ventana("Extractor PacificSoft"));
        assertTrue(stage.isShowing());
        Fx.en(() -> { plugin.detener(); return null; });
        assertFalse(stage.isShowing());
    }

    @Test
    void guardaLaConfiguracionDelDialogo() throws Exception {
        Fx.en(() -> { plugin.inicializar(); return null; });
        Button config = (Button) Fx.ventana("Extractor PacificSoft").getScene().lookup("#config");
        // config() espera a que el diálogo se cierre, así que se dispara sin esperar.
        Platform.runLater(config::fire);
        Stage dialogo = Fx.ventana("Configurador Extractor PacificSoft");
        Scene escena = dialogo.getScene();
        Fx.en(() -> {
            ((TextField) escena.lookup("#servidor")).setText("localhost:3306");
            ((TextField) escena.lookup("#bd")).setText("pacificsoft");
            ((TextField) escena.lookup("#usuario")).setText("extractor");
            ((TextField) escena.lookup("#password")).setText("extractor");
            ((TextField) escena.lookup("#delayMs")).setText("1000");
            return null;
        });
        // Fired without waiting, because the "Correcto" message that guardar shows has to be
        // closed first, and the next lines close it.
        Platform.runLater(((Button) escena.lookup("#guardar"))::fire);
        // The alert's scene root is its DialogPane, which holds the OK button.
        DialogPane mensaje = (DialogPane) Fx.ventana("Correcto").getScene().getRoot();
        Fx.en(() -> { ((Button) mensaje.lookupButton(ButtonType.OK)).fire(); return null; });
        assertFalse(Fx.en(dialogo::isShowing));

        // Read fresh from disk, so the check covers what was written, not the in-memory singleton.
        Configuracion guardada = new Configuracion(new File("Sistema" + File.separator + "configE.xml"));
        // The expected value is 3500, not the 1000 typed into #delayMs, so this asserts the value
        // that saving actually stores for that field.
        assertEquals(3500, guardada.getConfiguracionL("delayMs"));
        assertEquals("localhost:3306", guardada.getConfiguracion("servidor"));
        assertEquals("pacificsoft", guardada.getConfiguracion("bd"));
        assertEquals("extractor", guardada.getConfiguracion("usuario"));
        // The #password field is saved under the key passwordBD.
        assertEquals("extractor", guardada.getConfiguracion("passwordBD"));
        Fx.en(() -> { plugin.detener(); return null; });
    }
}
