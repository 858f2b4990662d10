package barcode;

/**
 * One barcode read by the camera scanner (see com.google.android.gms.vision.barcodereader.BarcodeCaptureActivity):
 * the decoded text of the code.
 */
public class ScannedBarcode {

    /**
     * Stored as passed; no null or empty check is made.
     */
    private final String value;

    public ScannedBarcode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
