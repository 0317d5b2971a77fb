/*
 * Declares how a media source is mapped to a file and how that file is written using an
 * AppRegistry.
 */
package app.shared;

import app.camera.AppRegistry;

import media.MediaSource;

import java.io.File;

public interface FileStore {

    File getFile(MediaSource mediaSource);

    void writeFile(MediaSource mediaSource, AppRegistry registry);
}
