/*
 * Pairs a processed text string with the list of position segments that mark ranges in it. Both
 * fields are plainly settable, with no checks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FormattedContent {


    private String formatedContent;



    private List<PositionSegment> positionDatas;

    public final String getFormatedContent() {
        return this.formatedContent;
    }

    public final void setFormatedContent(String formatedContent) {
        this.formatedContent = formatedContent;
    }

    /**
     * Stores the given list as is, and the getter hands back that same list object, so callers
     * share it.
     */
    public final void setPositionDatas(ArrayList listOfPositionSegment) {
        this.positionDatas = listOfPositionSegment;
    }


    public final List getPositionDatas() {
        return this.positionDatas;
    }

}
