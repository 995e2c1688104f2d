/*
 * Adds nothing to TapeBase: each of the three constructors passes its file, folder or
 * TokenGenerator arguments unchanged to the matching parent constructor.
 */
package unnamed;

import java.io.File;

/**
 * File-backed {@link TapeBase}.
 */
public class TapeFile extends TapeBase {

    public TapeFile(File fileName) {
        super(fileName);
    }

    public TapeFile(File folderName, File fileName) {
        super(folderName, fileName);
    }

    public TapeFile(File folderName, File fileName, TokenGenerator tokenGenerator) {
        super(folderName, fileName, tokenGenerator);
    }
}
