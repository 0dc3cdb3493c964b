package com.welrorel.extractorpacificsoft;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.stage.Stage;
import javafx.stage.Window;

/**
 * Ayudas de las pruebas para trabajar en el hilo de JavaFX
 */
final class Fx {

    private Fx() {
    }

    static void iniciar() {
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException yaIniciado) {
            // Otra clase de prueba ya inició JavaFX en esta JVM.
        }
        Platform.setImplicitExit(false);
    }

    /**
     * Ejecuta en el hilo de JavaFX y espera el resultado; sin nada que ejecutar, vacía la cola de eventos
     */
    static <T> T en(Callable<T> accion) throws Exception {
        FutureTask<T> tarea = new FutureTask<>(accion);
        Platform.runLater(tarea);
        return tarea.get(10, TimeUnit.SECONDS);
    }

    /**
     * Espera a que se muestre la ventana con el título dado
     */
    static Stage ventana(String titulo) throws Exception {
        for (int i = 0; i < 100; i++) {
            Stage stage = en(() -> (Stage) Window.getWindows().stream()
                    .filter(w -> w instanceof Stage && titulo.equals(((Stage) w).getTitle()))
                    .findFirst().orElse(null));
            if (stage != null) {
                return stage;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("No se mostró la ventana " + titulo);
    }
}
