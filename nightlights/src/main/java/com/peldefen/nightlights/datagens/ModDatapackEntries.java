/*
 * Declares an empty class with no fields or methods, so it adds no datapack entries.
 */
package com.peldefen.nightlights.datagens;

public class ModDatapackEntries{
}
