/*
 * Declares an empty class with no fields or methods.
 */
package me.oblato.fizz.model;

public class Marker {
}
