package com.welrorel.cfdicore;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import javafx.scene.image.Image;
import javafx.scene.image.WritableImage;

/**
 * Stand-in for the host's library: helpers that the plug-in calls.
 */
public class Util {

    /**
     * Separa la serie (letras iniciales) del folio: "A12" da {"A", "12"}
     */
    public static String[] separarSerieFolio(String serieFolio) {
        int i = 0;
        while (i < serieFolio.length() && Character.isLetter(serieFolio.charAt(i))) {
            i++;
        }
        return new String[]{serieFolio.substring(0, i), serieFolio.substring(i)};
    }

    /**
     * The host's logo; a blank placeholder here.
     */
    public static Image getLogoCorasa() {
        return new WritableImage(16, 16);
    }

    /**
     * Decodifica una imagen PNG llevada como texto Base64
     */
    public static Image b64ToImage(String b64) {
        return new Image(new ByteArrayInputStream(Base64.getDecoder().decode(b64)));
    }
}
