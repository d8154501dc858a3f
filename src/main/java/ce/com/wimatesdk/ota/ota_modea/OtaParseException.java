/*
 * Checked exception that OtaUpgrader catches when OtaFileParser rejects firmware bytes.
 */
package ce.com.wimatesdk.ota.ota_modea;

final class OtaParseException extends Exception {

    public OtaParseException(String message) {
        super(message);
    }

    public OtaParseException() {
        super();
    }
}
