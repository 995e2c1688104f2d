/*
 * Resolves font family and style names to Android Typefaces through two caches: one keyed by
 * family for the base typeface, and one keyed by family-and-style pair for the styled result.
 * getTypeface checks the pair cache first, then loadTypeface finds the base typeface and
 * applyStyle derives the styled one. Assets are read through the context of the View passed in as
 * the drawable callback.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps track of loaded typefaces and manages obtaining them from an {@link android.graphics.drawable.Drawable.Callback}
 */
public class FontAssetLoader {
  /**
   * Mutated on every getTypeface call so that lookups need no new pair object.
   */
  private final com.airbnb.lottie.model.MutablePair<String> reusableKey = new com.airbnb.lottie.model.MutablePair<>();
  private final Map<com.airbnb.lottie.model.MutablePair<String>, Typeface> typefaceByKey = new HashMap<>();
  /**
   * Base typefaces per family, before any style is applied.
   */
  private final Map<String, Typeface> loadedFonts = new HashMap<>();

  private final AssetManager assets;

  /**
   * Appended to the family name when the fallback asset path is built.
   */
  private String fontExtension = "";
  @Nullable
  private com.airbnb.lottie.FontAssetDelegate fontProvider;

  public FontAssetLoader(Drawable.Callback callback, @Nullable com.airbnb.lottie.FontAssetDelegate fontProvider) {
    this.fontProvider = fontProvider;
    // Without a View there is no context to read assets from, so assets stays null.
    if (!(callback instanceof View)) {
      LogHolder.warnOnce("LottieDrawable must be inside of a view for images to work.");
      assets = null;
      return;
    }
    assets = ((View) callback).getContext().getAssets();
  }

  /**
   * Tries, in order, the family cache, the provider's fetchFont, an asset at the provider's
   * getFontPath, and then the asset fonts/<family><extension>; for example, Roboto with extension
   * .ttf gives fonts/Roboto.ttf.
   */
  private Typeface loadTypeface(String fontFamily) {
    Typeface typeface = loadedFonts.get(fontFamily);
    if (typeface != null) {
      return typeface;
    }
    Typeface typefaceFromFontProvider = null;
    if (fontProvider != null) {
       typefaceFromFontProvider = fontProvider.fetchFont(fontFamily);
    }
    if (fontProvider != null && typefaceFromFontProvider == null) {
      String path = fontProvider.getFontPath(fontFamily);
      if (path != null) {
        typefaceFromFontProvider = Typeface.createFromAsset(assets, path);
      }
    }
    if (typefaceFromFontProvider == null) {
      String path = "fonts/" + fontFamily + fontExtension;
      typefaceFromFontProvider = Typeface.createFromAsset(assets, path);
    }
    // Whichever source succeeded is cached, so later changes to the extension or the provider do
    // not affect this family.
    loadedFonts.put(fontFamily, typefaceFromFontProvider);
    return typefaceFromFontProvider;
  }

  /**
   * Applies the bold and italic styles named in the style string to the typeface.
   */
  private Typeface applyStyle(Typeface typeface, String style) {
    int textStyleStrategy = Typeface.NORMAL;
    boolean isItalic = style.contains("Italic");
    boolean isBold = style.contains("Bold");
    if (isItalic && isBold) {
      textStyleStrategy = Typeface.BOLD_ITALIC;
    } else if (isItalic) {
      textStyleStrategy = Typeface.ITALIC;
    } else if (isBold) {
      textStyleStrategy = Typeface.BOLD;
    }
    // For the style "Bold Italic" the strategy is BOLD_ITALIC; matching is case-sensitive, so
    // "bold" yields NORMAL. A typeface that already has that style is returned unchanged.
    return typeface.getStyle() == textStyleStrategy ? typeface : Typeface.create(typeface, textStyleStrategy);
  }

  /**
   * Returns the correct typeface to use based on the fontFamily and the style.
   *
   * Results are cached so calling repeatedly won't need to create a new Typeface each time.
   */
  public Typeface getTypeface(String fontFamily, String style) {
    reusableKey.set(fontFamily, style);
    Typeface typeface = typefaceByKey.get(reusableKey);
    if (typeface != null) {
      return typeface;
    }
    Typeface defaultTypeface = loadTypeface(fontFamily);
    typeface = applyStyle(defaultTypeface, style);
    typefaceByKey.put(reusableKey, typeface);
    return typeface;
  }

  public void setFontExtension(String fontExtension) {
    this.fontExtension = fontExtension;
  }

  public void setFontProvider(@Nullable com.airbnb.lottie.FontAssetDelegate fontProvider) {
    this.fontProvider = fontProvider;
  }

}
