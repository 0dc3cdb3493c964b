/*
 * Controller for the settings form. On initialize it binds the text fields and save button to a
 * ConfiguracionPacificSoftProperties object, then fills the fields from the shared
 * ConfiguracionPacificSoft. The save handler copies the property values into that configuration,
 * raises the delay to at least 3500, writes the file, confirms with a dialog and closes the
 * window. Because the bindings are bidirectional, field text and property values always move
 * together.
 */
package com.welrorel.extractorpacificsoft.configuracion;

import com.welrorel.cfdicore.ux.FxDialogs;
import com.welrorel.cfdicore.ux.OpenCorasaDialogs;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import javafx.util.converter.NumberStringConverter;

import org.apache.log4j.Logger;

public class ConfiguracionPacificSoftController implements Initializable {

    //Controles
    @FXML
    private TextField servidor;
    @FXML
    private TextField bd;
    @FXML
    private TextField usuario;
    @FXML
    private PasswordField password;
    @FXML
    private TextField delayMs;
    @FXML
    private Button guardar;

    //Properties
    private ConfiguracionPacificSoftProperties properties;

    //configuracion
    private ConfiguracionPacificSoft c;

    private final Logger logger = Logger.getLogger(ConfiguracionPacificSoftController.class);

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        // Must run before cargarConfiguracion, since setText on a field only reaches the
        // properties once the bindings exist.
        bindings();

        cargarConfiguracion();
        guardar.setOnAction(ev -> {
            properties.guardarProperty().setValue("Guardando . . .");
            // Disabling the button while saving blocks a second click from starting another save.
            properties.disableGuardarProperty().setValue(true);
            try {
                c.setServidor(properties.stringServidorProperty().getValue());
                c.setBd(properties.stringBdProperty().getValue());
                c.setUsuario(properties.stringUserProperty().getValue());
                c.setPasswordBD(properties.stringPasswordProperty().getValue());
                // Enforces a minimum delay: a value of 1000 is replaced by 3500, and the binding
                // shows 3500 in the field as well.
                if (properties.numberDelatMsProperty().getValue() < 3500) {
                    properties.numberDelatMsProperty().setValue(3500);
                }
                // The int value widens to the long that setDelayMs expects.
                c.setDelayMs(properties.numberDelatMsProperty().getValue());

                c.writeConfig();

                FxDialogs.messageDialog(
                        guardar.getScene().getWindow(),
                        "Correcto",
                        "Se ha guardado la configuración.",
                        "Configuración guardada de manera correcta.",
                        Alert.AlertType.INFORMATION);
                // The window closes only after a successful write; on failure it stays open with
                // the entered values.
                guardar.getScene().getWindow().hide();
            } catch (Exception ex) {
                logger.error("Error al guardar configuración del extractor.", ex);
                OpenCorasaDialogs.openStackTrace("Error al guardar configuración del extractor.", ex);
            } finally {
                // Runs on success and failure alike, so the label and enabled state are always
                // restored.
                properties.guardarProperty().setValue("Guardar");
                properties.disableGuardarProperty().setValue(false);
            }
        });
    }

    private void bindings() {
        properties = new ConfiguracionPacificSoftProperties();
        servidor.textProperty().bindBidirectional(properties.stringServidorProperty());
        bd.textProperty().bindBidirectional(properties.stringBdProperty());
        usuario.textProperty().bindBidirectional(properties.stringUserProperty());
        password.textProperty().bindBidirectional(properties.stringPasswordProperty());
        // NumberStringConverter turns the typed text into the integer property and formats the
        // number back into text.
        delayMs.textProperty().bindBidirectional(properties.numberDelatMsProperty(), new NumberStringConverter());
        guardar.textProperty().bindBidirectional(properties.guardarProperty());
        guardar.disableProperty().bindBidirectional(properties.disableGuardarProperty());
    }

    private void cargarConfiguracion() {
        try {
            // If getInstance returns null, the first getter throws, the catch logs it, and the
            // fields keep their default values.
            c = ConfiguracionPacificSoft.getInstance();
            servidor.setText(c.getServidor());
            bd.setText(c.getBd());
            usuario.setText(c.getUsuario());
            password.setText(c.getPasswordBD());
            // The long is written as text and reaches the integer property through the converter.
            delayMs.setText(String.valueOf(c.getDelayMs()));
        } catch (Exception e) {
            logger.error("Error al cargar configuración", e);
        }
    }

}
