package unnamed;

/**
 * 游戏主页面已就绪
 */
public class CocosMainPageReadyEvent {
}
