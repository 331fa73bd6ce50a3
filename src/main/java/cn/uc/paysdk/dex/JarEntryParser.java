package cn.uc.paysdk.dex;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * Reads the version of a downloaded SDK copy from its entry.xml: {@code <entry ve="4.1.3" />}.
 */
public class JarEntryParser {
    private String mVE = "";

    /** Throws when the file is not that XML. */
    public void parser(String path) throws Exception {
        Element entry = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(path)).getDocumentElement();
        if (!"entry".equals(entry.getTagName())) {
            throw new IllegalArgumentException("not an entry.xml: " + path);
        }
        mVE = entry.getAttribute("ve");
    }

    public String getVE() {
        return mVE;
    }
}
