/*
 * Holds the observable JavaFX values that the settings controller binds to its form controls, so
 * the form and the save logic share one state. Each value has a plain getter and setter plus a
 * property accessor that returns the live property object; binding to that object keeps control
 * and value in sync in both directions. Defaults set in the constructor apply until the stored
 * configuration is loaded into the fields.
 */
package com.welrorel.extractorpacificsoft.configuracion;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class ConfiguracionPacificSoftProperties {

    private StringProperty stringServidor;
    private StringProperty stringInstancia;
    private StringProperty stringBd;
    private StringProperty stringUser;
    private StringProperty stringPassword;
    /**
     * Kept as an int property; the controller widens it to long when storing it in the
     * configuration.
     */
    private IntegerProperty numberDelatMs;
    private StringProperty guardar;
    private BooleanProperty disableGuardar;

    public ConfiguracionPacificSoftProperties() {
        this.stringServidor = new SimpleStringProperty();
        this.stringInstancia = new SimpleStringProperty();
        this.stringBd = new SimpleStringProperty();
        this.stringUser = new SimpleStringProperty();
        this.stringPassword = new SimpleStringProperty();
        // Default of 3500 matches the minimum the controller enforces on save, so an untouched
        // field already passes that check.
        this.numberDelatMs = new SimpleIntegerProperty(3500);
        // Same label the controller restores after each save attempt.
        this.guardar = new SimpleStringProperty("Guardar");
        // Starts enabled; the controller sets it to true during a save and back to false
        // afterwards.
        this.disableGuardar = new SimpleBooleanProperty(false);
    }

    public String getStringServidor() {
        return stringServidor.get();
    }

    /**
     * Returns the property object itself, not a copy, so bindings made on it share its value.
     */
    public StringProperty stringServidorProperty() {
        return stringServidor;
    }

    public void setStringServidor(String stringServidor) {
        this.stringServidor.set(stringServidor);
    }

    public String getStringInstancia() {
        return stringInstancia.get();
    }

    public StringProperty stringInstanciaProperty() {
        return stringInstancia;
    }

    public void setStringInstancia(String stringInstancia) {
        this.stringInstancia.set(stringInstancia);
    }

    public String getStringBd() {
        return stringBd.get();
    }

    public StringProperty stringBdProperty() {
        return stringBd;
    }

    public void setStringBd(String stringBd) {
        this.stringBd.set(stringBd);
    }

    public String getStringUser() {
        return stringUser.get();
    }

    public StringProperty stringUserProperty() {
        return stringUser;
    }

    public void setStringUser(String stringUser) {
        this.stringUser.set(stringUser);
    }

    public String getStringPassword() {
        return stringPassword.get();
    }

    public StringProperty stringPasswordProperty() {
        return stringPassword;
    }

    public void setStringPassword(String stringPassword) {
        this.stringPassword.set(stringPassword);
    }

    public int getNumberDelatMs() {
        return numberDelatMs.get();
    }

    /**
     * The delay text field binds to this property through a NumberStringConverter, so edits in the
     * field update this value.
     */
    public IntegerProperty numberDelatMsProperty() {
        return numberDelatMs;
    }

    public void setNumberDelatMs(int numberDelatMs) {
        this.numberDelatMs.set(numberDelatMs);
    }

    public String getGuardar() {
        return guardar.get();
    }

    /**
     * Bound to the button text, so setting this value changes the visible label.
     */
    public StringProperty guardarProperty() {
        return guardar;
    }

    public void setGuardar(String guardar) {
        this.guardar.set(guardar);
    }

    public boolean isDisableGuardar() {
        return disableGuardar.get();
    }

    /**
     * Bound bidirectionally to the button's disable property, so setting true here disables the
     * button.
     */
    public BooleanProperty disableGuardarProperty() {
        return disableGuardar;
    }

    public void setDisableGuardar(boolean disableGuardar) {
        this.disableGuardar.set(disableGuardar);
    }

}
