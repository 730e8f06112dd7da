// Stand-in for AndEngine's IShape: a shape the scene can hand touches to.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.scene.Scene;

public interface IShape extends Scene.ITouchArea {
}
