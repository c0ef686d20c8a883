package com.pridator.map.navi;

/**
 * One calculated route.
 */
public class MogoCalculatePath {
}
