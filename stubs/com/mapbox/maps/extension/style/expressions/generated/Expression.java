// Stand-in for the Mapbox Maps SDK v10 style expressions (com.mapbox.maps.extension.style.expressions
// .generated.Expression): a style value, here a literal or an ["rgba", r, g, b, a] colour. Annotation
// settings keep it; nothing is evaluated.
package com.mapbox.maps.extension.style.expressions.generated;

import com.mapbox.bindgen.Value;
import java.util.Arrays;

public class Expression extends Value {
    public Expression(Object contents) {
        super(contents);
    }

    public static Expression color(int color) {
        return new Expression(Arrays.asList("rgba",
                (double) ((color >> 16) & 0xFF),
                (double) ((color >> 8) & 0xFF),
                (double) (color & 0xFF),
                ((color >>> 24) & 0xFF) / 255.0));
    }
}
