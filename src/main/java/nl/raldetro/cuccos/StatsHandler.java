/*
 * Declares an empty class with no fields or methods.
 */
package nl.raldetro.cuccos;

public class StatsHandler {
}
