/*
 * Models a region tree for a cascading picker. The tree has four levels: province, city, area and
 * street. Every level returns its name from getPickerViewText, so pickerview widgets can show it
 * directly. Each level's children sit in a field named childs. The nested classes are non-static,
 * so each instance needs an enclosing instance of the type one level up.
 */
package com.seldavia.nanniwan.modle.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One province of the region file assets/pcas-code.json, with its cities, areas and streets under
 * childs. Parsed by the app itself, one province at a time.
 */
public class JsonBean implements IPickerViewData {

    /**
     * The cities of this province. Null until set, so code that walks childs must check for null
     * at every level.
     */
    private List<CityBean> childs;
    private String name;

    public List<CityBean> getChilds() {
        return childs;
    }

    public void setChilds(List<CityBean> childs) {
        this.childs = childs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The label the picker shows. It returns name unchanged, null included.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * The second picker level. Its code is the only code field anywhere in this tree.
     */
    public class CityBean implements IPickerViewData {

        private List<AreaBean> childs;
        /**
         * Region code of the city, used as the city of a geocode query.
         */
        private String code;
        private String name;

        public List<AreaBean> getChilds() {
            return childs;
        }

        public void setChilds(List<AreaBean> childs) {
            this.childs = childs;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * The third picker level, holding its streets in childs.
         */
        public class AreaBean implements IPickerViewData {

            private List<StreetBean> childs;
            private String name;

            public List<StreetBean> getChilds() {
                return childs;
            }

            public void setChilds(List<StreetBean> childs) {
                this.childs = childs;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }

            /**
             * The leaf level. It has no childs list, only a name.
             */
            public class StreetBean implements IPickerViewData {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                @Override
                public String getPickerViewText() {
                    return name;
                }
            }
        }
    }
}
