/*
 * Declares one callback that receives an updated language code and region code.
 */
package com.peltedex.scorpius.views.callback;

public interface LanguageCallback
{
    public void setUpdatedLanguageCode(String pUpdateLanguageCode, String pUpdateRegionCode);
}
