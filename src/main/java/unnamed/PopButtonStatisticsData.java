/*
 * A SensorsPayload subclass holding four public string fields, each annotated with an
 * AutoSensorsField key such as pop_title or action.
 */
package unnamed;

import com.syvetor.business.statistics.AutoSensorsField;
import com.syvetor.business.statistics.SensorsPayload;

public class PopButtonStatisticsData extends SensorsPayload {
    @AutoSensorsField("pop_title")
    public String popTitle;
    @AutoSensorsField("pop_id")
    public String popId;
    @AutoSensorsField("pop_button_element")
    public String popButtonElement;
    @AutoSensorsField("action")
    public String action;
}
