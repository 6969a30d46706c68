/*
 * Declares a matched realmGet$ and realmSet$ pair for each stored value of a place: its id and
 * name, a creation time, a preset flag, the from and to coordinates of its start and end, and a
 * camera position for each of start and end. Coordinates are Double, while camera zoom and bearing
 * are Float.
 */
package app.data.proxy;

/**
 * The accessors Realm generates for Place and PlaceRealmProxy implements.
 */
public interface PlaceRealmProxyInterface {

    /**
     * id is a String, so unlike created and isPreset it can be null.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public long realmGet$created();
    public void realmSet$created(long value);
    public boolean realmGet$isPreset();
    public void realmSet$isPreset(boolean value);
    /**
     * Each coordinate is a separate boxed Double, so a latitude can be set while its longitude is
     * still null; callers must check both before building a point.
     */
    public Double realmGet$startFromLatitude();
    public void realmSet$startFromLatitude(Double value);
    public Double realmGet$startFromLongitude();
    public void realmSet$startFromLongitude(Double value);
    public Double realmGet$startToLatitude();
    public void realmSet$startToLatitude(Double value);
    public Double realmGet$startToLongitude();
    public void realmSet$startToLongitude(Double value);
    public Double realmGet$endFromLatitude();
    public void realmSet$endFromLatitude(Double value);
    public Double realmGet$endFromLongitude();
    public void realmSet$endFromLongitude(Double value);
    public Double realmGet$endToLatitude();
    public void realmSet$endToLatitude(Double value);
    public Double realmGet$endToLongitude();
    public void realmSet$endToLongitude(Double value);
    public Double realmGet$startCameraLatitude();
    public void realmSet$startCameraLatitude(Double value);
    public Double realmGet$startCameraLongitude();
    public void realmSet$startCameraLongitude(Double value);
    /**
     * Zoom and bearing use Float rather than the Double of the camera coordinates, so they are
     * stored at lower precision.
     */
    public Float realmGet$startCameraZoom();
    public void realmSet$startCameraZoom(Float value);
    public Float realmGet$startCameraBearing();
    public void realmSet$startCameraBearing(Float value);
    public Double realmGet$endCameraLatitude();
    public void realmSet$endCameraLatitude(Double value);
    public Double realmGet$endCameraLongitude();
    public void realmSet$endCameraLongitude(Double value);
    public Float realmGet$endCameraZoom();
    public void realmSet$endCameraZoom(Float value);
    public Float realmGet$endCameraBearing();
    public void realmSet$endCameraBearing(Float value);
}
