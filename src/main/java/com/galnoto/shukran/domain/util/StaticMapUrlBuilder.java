package com.galnoto.shukran.domain.util;

import android.content.Context;

import com.galnoto.shukran.R;

public class StaticMapUrlBuilder {

    private StringBuilder mapUrlBuilder;

    /**
     * Base endpoint; getUrl appends every parameter to a builder seeded with this, so it must keep
     * its trailing '?'.
     */
    private final String URL = "https://maps.googleapis.com/maps/api/staticmap?";

    private String latitude;

    private String longitude;

    private int width;

    private int height;

    private String imageFormat = "png";

    private String maptype = "roadmap";

    private String language = "en";

    /**
     * Defaults used by getUrl unless setZoom or setScale change them.
     */
    private int zoomLevel = 20;

    private int scale = 2;

    /**
     * Create a new URLBuilder starting from the static map base URL.
     */
    public StaticMapUrlBuilder() {
        mapUrlBuilder = new StringBuilder(URL);
    }


    /**
     * Set the image's format.
     *
     * @param imageFormat the format to set to the requested image. e.g. 'png'.
     */
    private StaticMapUrlBuilder setImageFormat(String imageFormat) {
        this.imageFormat = imageFormat;
        return this;
    }


    /**
     * Sets the preferred language of the Google Maps picture.
     */
    private StaticMapUrlBuilder setLanguage(String language) {
        this.language = language;
        return this;
    }

    /**
     * Sets the default map's map type.
     *
     * @param maptype e.g 'roadmap', 'satellite', etc.
     */
    private StaticMapUrlBuilder setMaptype(String maptype) {
        this.maptype = maptype;
        return this;
    }

    /**
     * Get the Static Map URL.
     *
     * @return The built URL in a String instance.
     */
    public String getUrl(Context context) {
        mapUrlBuilder.append("markers=color:red|");
        mapUrlBuilder.append(latitude);
        mapUrlBuilder.append(",");
        mapUrlBuilder.append(longitude);
        mapUrlBuilder.append("&");

        mapUrlBuilder.append("zoom=");
        mapUrlBuilder.append(zoomLevel);
        mapUrlBuilder.append("&");

        mapUrlBuilder.append("size=");
        mapUrlBuilder.append(width);
        mapUrlBuilder.append("x");
        mapUrlBuilder.append(height);
        mapUrlBuilder.append("&");

        mapUrlBuilder.append("scale=");
        mapUrlBuilder.append(scale);
        mapUrlBuilder.append("&");

        mapUrlBuilder.append("sensor=");
        mapUrlBuilder.append(true);
        mapUrlBuilder.append("&");

        // The key is read from a string resource, which is why a Context is required.
        mapUrlBuilder.append("key=");
        mapUrlBuilder.append(context.getResources().getString(R.string.maps_key));

        return mapUrlBuilder.toString();
    }


    /**
     * Centers the picture to the given latitude and longitude pair.
     */
    public StaticMapUrlBuilder setCenter(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        return this;
    }


    /**
     * Set the screen scale size of the pixels in the picture, depending on the device's resolution.
     */
    public StaticMapUrlBuilder setScale(int scale) {
        this.scale = scale;
        return this;
    }

    /**
     * Set the image's width and height in pixels.
     */
    public StaticMapUrlBuilder setSize(int width, int height) {
        this.width = width;
        this.height = height;

        return this;
    }

    /**
     * Sets the image's zoom level.
     */
    public StaticMapUrlBuilder setZoom(int zoomLevel) {
        this.zoomLevel = zoomLevel;
        return this;
    }


}
