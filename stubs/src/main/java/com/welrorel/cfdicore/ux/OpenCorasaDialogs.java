package com.welrorel.cfdicore.ux;

import java.io.PrintWriter;
import java.io.StringWriter;

import javafx.application.Platform;
import javafx.scene.control.Alert;
import javafx.scene.control.TextArea;
import javafx.stage.Window;

/**
 * Stand-in for the host's library: an error dialog that shows a stack trace. It may be called from
 * any thread, so it hands itself to the JavaFX thread.
 */
public class OpenCorasaDialogs {

    public static void openStackTrace(String mensaje, Exception ex) {
        openStackTrace(null, mensaje, ex);
    }

    public static void openStackTrace(Window owner, String mensaje, Exception ex) {
        StringWriter traza = new StringWriter();
        ex.printStackTrace(new PrintWriter(traza));
        Platform.runLater(() -> {
            Alert alert = new Alert(Alert.AlertType.ERROR, mensaje);
            alert.setTitle("Error");
            alert.initOwner(owner);
            alert.getDialogPane().setExpandableContent(new TextArea(traza.toString()));
            alert.show();
        });
    }
}
