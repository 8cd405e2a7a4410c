/*
 * Declares a type with no fields, methods or nested types.
 */
package data;

public class DataItem {
}
