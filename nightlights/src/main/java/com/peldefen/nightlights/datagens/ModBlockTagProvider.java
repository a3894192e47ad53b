/*
 * Declares an empty class with no fields or methods, so it produces no block tags.
 */
package com.peldefen.nightlights.datagens;

public class ModBlockTagProvider{
}
