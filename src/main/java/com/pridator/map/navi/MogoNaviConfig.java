package com.pridator.map.navi;

/**
 * Route and guidance settings of a navigation.
 */
public class MogoNaviConfig {
}
