/*
 * Declares an empty class with no fields or methods, so it produces no block-state output.
 */
package com.peldefen.nightlights.datagens;

public class ModBlockStateProvider{
}
