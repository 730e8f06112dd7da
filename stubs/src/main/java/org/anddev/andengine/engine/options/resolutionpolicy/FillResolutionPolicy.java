// Stand-in for AndEngine's FillResolutionPolicy: the game view fills its window.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
