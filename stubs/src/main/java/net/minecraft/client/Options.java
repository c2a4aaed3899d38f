// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.client;

/** Client options; only the camera type. */
public class Options {
    private CameraType cameraType = CameraType.FIRST_PERSON;

    /** getCameraType */
    public CameraType m_92176_() {
        return cameraType;
    }

    /** setCameraType */
    public void m_92157_(CameraType type) {
        this.cameraType = type;
    }
}
