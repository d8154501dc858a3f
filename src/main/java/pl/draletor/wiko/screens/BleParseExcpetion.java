/*
 * Checked exception type with no fields, constructors or methods of its own.
 */
package pl.draletor.wiko.screens;

public class BleParseExcpetion extends Exception {
}
