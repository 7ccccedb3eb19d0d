/*
 * An empty final class declaring no fields, methods or behaviour.
 */
package com.renvivex.sports.fantasy;

public final class FantasyApp_ComponentTreeDeps {
}
