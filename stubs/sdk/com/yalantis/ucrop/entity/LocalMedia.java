// Stand-in for the ucrop/PictureSelector SDK (LocalMedia), written from this app's calls.
package com.yalantis.ucrop.entity;

import java.io.Serializable;

/**
 * One picture: its path is a local file path or an image address.
 */
public class LocalMedia implements Serializable {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
