package unnamed;

// What a BitmapDecoder decodes (UIL ImageDecodingInfo); no caller reads its members
public class ImageSource {
}
