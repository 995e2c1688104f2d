/*
 * Decides which property names fastjson writes. Objects of the target class emit only the names
 * given in JSONField annotations on that class, minus any exclusions, while every other object
 * passes through untouched. The constructor fills the include set once by reflection, and callers
 * may then edit both sets through the getters before serializing.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsBean;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {
    private final Set<String> includeNames = new HashSet<>();
    private final Set<String> excludeNames = new HashSet<>();
    private final Class<?> targetClass;


    public JsonFieldFilter(Class<? extends StatisticsBean> newTargetClass) {
        targetClass = newTargetClass;
        // 使用反射扫描出targetClass里面带JSONField注解的字段，把注解的name加入到包含列表
        Field[] fields = targetClass.getDeclaredFields();
        // Only fields declared on the class itself are scanned, so annotated fields inherited from
        // a superclass add nothing.
        for (Field field : fields) {
            JSONField jsonAnnotation = field.getAnnotation(JSONField.class);
            if (null != jsonAnnotation) {
                includeNames.add(jsonAnnotation.name());
            }
        }
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object source, String name) {
        if (source == null) {
            return true;
        }
        if (targetClass != null && targetClass.isInstance(source) == false) {
            return true;
        }
        // Exclusion is checked before inclusion, and an empty include set lets every name that is
        // not excluded through.
        if (excludeNames.contains(name)) {
            return false;
        }
        if (includeNames.size() == 0 || includeNames.contains(name)) {
            return true;
        }
        return false;
    }

    public Set<String> getExcludeNames() {
        return excludeNames;
    }

    public Set<String> getIncludeNames() {
        return includeNames;
    }
}
