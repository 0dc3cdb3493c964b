package com.welrorel.extractorpacificsoft;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ExtractorPacificSoftPluginTest {

    private final ExtractorPacificSoftPlugin plugin = new ExtractorPacificSoftPlugin();

    @BeforeAll
    static void iniciarFx() {
        Fx.iniciar();
    }

    @Test
    void abreLaVentanaYLaVuelveAMostrar() throws Exception {
        assertFalse(plugin.getIcono().isError());
        Fx.en(() -> { plugin.inicializar(); return null; });
        Stage stage = Fx.ventana("Extractor PacificSoft");
        assertTrue(stage.isShowing());
        assertTrue(stage.getScene().lookup("#stop").isDisabled());
        Fx.en(() -> { plugin.detener(); return null; });
        assertFalse(stage.isShowing());
        Fx.en(() -> { new ExtractorPacificSoftPlugin().inicializar(); return null; });
        assertSame(stage, Fx.ventana("Extractor PacificSoft"));
        assertTrue(stage.isShowing());
        Fx.en(() -> { plugin.detener(); return null; });
        assertFalse(stage.isShowing());
    }
}
