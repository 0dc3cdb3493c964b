/*
 * Drives the plugin's main screen. play starts a daemon thread running
 * TaskIniciarExtractorPacificSoft on the shared properties, stop cancels that task, and config
 * opens the settings window modally. The task field is the only state this class keeps, and since
 * play starts a task only when the field is null and stop clears it, repeated plays start at most
 * one thread.
 */
package com.welrorel.extractorpacificsoft;

import com.welrorel.cfdicore.Util;
import com.welrorel.cfdicore.configuracion.cfdi.ConfiguracionCFDi;
import com.welrorel.cfdicore.ux.OpenCorasaDialogs;
import com.welrorel.cfdicore.ux.extractor.ExtractorController;
import com.welrorel.extractorpacificsoft.configuracion.ConfiguracionPacificSoft;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Modality;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

/**
 * Controlador de la pantalla principal del plugin
 */
public class ExtractorPacificSoftController extends ExtractorController {
    private final Logger logger = Logger.getLogger(ExtractorPacificSoftController.class);

    /**
     * Null while stopped. It holds the running task so stop can cancel it and a second play does
     * not start another thread.
     */
    private TaskIniciarExtractorPacificSoft task;

    /**
     * Método que intenta tomar la configuración del plugin del sistema
     */
    public void inicializarConfiguracion() {
        try {
            // Both configurations are loaded here only so that read errors show up in the log; the
            // returned objects are not kept.
            ConfiguracionCFDi cfdi = ConfiguracionCFDi.getInstance();
            cfdi.getConfiguracionDatabase();
            ConfiguracionPacificSoft.getInstance();
        } catch (Exception ex) {
            logger.error("Error al traer configuración.", ex);
        }
    }
    
    public void play () {
        properties.disablePlayProperty().setValue(true);
        properties.disableStopProperty().setValue(false);
        
        if (task == null) {
            task = new TaskIniciarExtractorPacificSoft(properties);
            Thread t = new Thread(task);
            // A daemon thread, so a monitor that is still running does not keep the JVM alive when
            // the application exits.
            t.setDaemon(true);
            t.start();
        }
    }
    
    public void stop () {
        properties.disablePlayProperty().setValue(false);
        properties.disableStopProperty().setValue(true);
        
        if (task != null) {
            // Cancelling does not wait for the worker. The thread ends when its loop next checks
            // isCancelled, which can be after the current cycle.
            task.detener();
            task = null;
        }
    }

    public void config() {
        try {
            FXMLLoader loader = new FXMLLoader();
            Parent root = loader.load(getClass().getResource("/fxml/ConfiguracionPacificSoft.fxml").openStream());
            Scene scene = new Scene(root);
            Stage stage = new Stage();
            stage.setTitle("Configurador Extractor PacificSoft");
            stage.getIcons().add(Util.getLogoCorasa());
            stage.setScene(scene);
            // initOwner requires tabla to already be inside a shown scene. The APPLICATION_MODAL
            // window with showAndWait blocks this call until the user closes it.
            stage.initOwner(tabla.getScene().getWindow());
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.showAndWait();
        } catch (IOException e) {
            logger.error("Error al abrir la configuración del divisor.", e);
            OpenCorasaDialogs.openStackTrace("Error al abrir la configuración del divisor.", e);
        }
    }

}
