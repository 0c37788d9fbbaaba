package com.renrovo.hjsh.android;

/**
 * DataBinding设置
 *   XML中需要数据绑定需要包含data标签,标签内定义 variable变量，view的标签内需要包含变量使用
 * 类的名称 与xml布局文件名有关
 */
@SuppressWarnings("unused")
public class DataBindingInfo {
    /*
      激活 DataBinding 流程
      第一步：build.gradle 中 android 下扩展使能 dataBinding ；
      第二步：将布局的根 view 换成 layout ，同时在其内部添加 data ；
              data ：作用是 在里面定义要用到的变量；

              data标签内定义 variable变量，view的标签内需要包含变量使用

      第三步：Android Studio 选中 Rebuild。

*/

   /*
    4.DataBinding 的结构
    其中最重要的是两个类：
        DataBindingUtil ：负责将 layout 中的 view 绑定到 data 的 binding 中去；
        ViewDataBinding ：layout 的上层抽象，其内部持有 variable对象 和 ViewBinding 对象。
    */

   /*
      使用 变量名 ，  @{变量名}
    */

   /*
      DataBinding 的变量需要使用 @BindingAdapter 修饰，其 value 代表要修改的变量属性名称；
    */


   /*
       双向绑定
       一个View的set和get都使用相同的变量 ，一侧改变 另一侧也会自动改变 Databinding 的变量
              例如： @={var}
    */


}
